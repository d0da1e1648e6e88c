/*
 * Handles input for a three-entry choice screen. Keys move selectedIndex, act on it or go back.
 * Pointer events test hitAreas slots 0 to 3, which this class reads but never fills. selectItem
 * turns the index into a MainCanvas.screenState value: entry 1 first creates a new PatientListView
 * and entry 2 a new PostEditForm. The key and press handlers act only while activeScreen is 1; the
 * release handler does not check it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class DoctorListScreen{

    private int rowY = 58;

    Region[] hitAreas = new Region[20];

    Region tmpArea;

    int activeScreen = 1;

    int selectedIndex = 0;

    ItemInfo doctor;

    Image peopleIcon;

    Image infoIcon;

    private int offsetX = 0;

    private int offsetY = 0;

    public DoctorListScreen() {
        try
        {
            peopleIcon = Image.createImage("/Images/icon-peope.png");
            infoIcon=Image.createImage("/Images/dangthongtin.png");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void handleKey(int key) {

        if (activeScreen == 1) {
            if (key == -2) {
                // The down key (-2) wraps: index 2 steps to 3 and is reset to 0, so the index
                // stays within 0..2.
                if (selectedIndex < 4) {
                    selectedIndex++;
                    if (selectedIndex == 3)
                        selectedIndex = 0;
                }
            } else if (key == -1) {
                if (selectedIndex > 0) {
                    selectedIndex--;
                    // Each up step also shifts rowY by 60; the down branch never changes it.
                    rowY += 60;
                }
            } else if (key == -5) {
                selectItem();
                return;
            } else if (key == -7) {
                MainCanvas.screenState = 8;
                return;
            }

        }

    }

    private void selectItem() {
        switch (selectedIndex) {
        case 0:

            MainCanvas.screenState = 12;
            return;
        case 1:

            MainCanvas.patientListScreen = new PatientListView();

            MainCanvas.screenState = 13;
            return;
        case 2:
            MainCanvas.notificationScreen = new PostEditForm();
            MainCanvas.screenState = 10;
            break;
        }
    }

    protected final void handlePointerRelease(int x, int y) {

        // A release over slot 1 or 2 runs selectItem with the index the press handler stored, then
        // resets it to 0. The bounds are read with no null check, so the slots must be filled
        // before any release arrives.
        if (x >= hitAreas[1].left & x <= hitAreas[1].right
                & y >= hitAreas[1].top & y <= hitAreas[1].bottom) {

            selectItem();

            selectedIndex = 0;
        }
        if (x >= hitAreas[2].left & x <= hitAreas[2].right
                & y >= hitAreas[2].top & y <= hitAreas[2].bottom) {
            selectItem();

            selectedIndex = 0;
        }

    }

    protected final void handlePointerPress(int x, int y) {
        try {

            if (activeScreen != 1) {
                return;
            }

            // A press on slot 0 opens entry 0 at once. Slots 1 and 2 only set the index and leave
            // activation to the release. Slot 3 goes back to screen state 8.
            if (x >= hitAreas[0].left & x <= hitAreas[0].right
                    & y >= hitAreas[0].top & y <= hitAreas[0].bottom) {
                selectedIndex = 0;
                selectItem();
                return;
            } else if (x >= hitAreas[1].left & x <= hitAreas[1].right
                    & y >= hitAreas[1].top & y <= hitAreas[1].bottom) {

                selectedIndex = 1;

                return;
            } else if (x >= hitAreas[2].left & x <= hitAreas[2].right
                    & y >= hitAreas[2].top & y <= hitAreas[2].bottom) {

                selectedIndex = 2;

                return;
            }else if (x >= hitAreas[3].left & x <= hitAreas[3].right
                    & y >= hitAreas[3].top & y <= hitAreas[3].bottom) {

                MainCanvas.screenState = 8;

                return;
            }

        }

        catch (Exception e) {
            // Exceptions, such as a slot that is still null, are printed here rather than passed
            // on.
            System.out.println("ListDoctor:" + e.toString());
        }

    }

}
