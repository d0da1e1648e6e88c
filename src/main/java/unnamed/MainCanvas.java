/*
 * Runs a full-screen MIDP canvas that works as a state machine over a dozen screens of a
 * login-based client that lists patients, shows posted notices and submits a day off. The static
 * screenState picks which screen object receives key and pointer events and which branch of paint
 * draws. A worker thread started in the constructor repaints every 20 ms. When the current
 * screen's status flag is 0, that thread performs the screen's HTTP request and JSON parsing, then
 * sets the flag or moves screenState. Failures store a message in messageScreen, save the current
 * state in GameState.returnScreen and switch to state 17, which returns there when dismissed.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Owns every screen object and routes input and drawing by screenState, and as a Runnable the same
 * instance is the worker loop. Nearly all fields are static, so the screens and GameState can
 * reach them directly. The worker thread and the event callbacks both read and write screenState
 * and the screens' status flags, with no locking between them.
 */
public final class MainCanvas extends Canvas implements Runnable {

    public static Image splashImage;

    /**
     * Timer for state 0: paint compares its startTime and timeoutMs with the clock and moves to
     * the home screen once that time has passed.
     */
    private Timeout splashScreen;
    /**
     * Message dialog for state 17. The failure paths in this class set its message before
     * switching to 17, and paint rebuilds its buttons[0] region, which pointerReleased tests to
     * dismiss it.
     */
    public static DialogView messageScreen;
    /**
     * Home screen for state 1; replaced with a new instance when the state-0 timer expires.
     */
    public static SplashScreen homeScreen;
    private static LoginForm loginScreen;
    /**
     * Menu for state 9, replaced on each successful login; its doctor field is also what the info
     * screen in state 12 draws.
     */
    public static DoctorListScreen doctorMenuScreen;
    public static PostEditForm notificationScreen;
    /**
     * Notification list for state 11. It is replaced with a new instance when it is opened from
     * the form or after a successful day-off submit, and the worker loads into it while its active
     * flag is 0.
     */
    public static ItemListScreen notificationListScreen;
    private static ZoneInput doctorInfoScreen;
    /**
     * Patient list for state 13; the worker fills its patients array while its state is 0 and then
     * sets state to 1.
     */
    public static PatientListView patientListScreen;
    private static ListScrollScreen aboutScreen;
    private static ForgotPasswordScreen forgotPasswordScreen;
    private static ContactScreen contactScreen;
    /**
     * Day-off confirmation for state 2. Its state 0 makes the worker submit the form's date and
     * message, and paint shows the loading splash while state is 0 or 3.
     */
    private static MenuScreen dayOffConfirmScreen;

    // Current screen: 0 splash timer, 1 home, 2 day-off confirmation, 8 login, 9 doctor menu,
    // 10 notification form, 11 notification list, 12 doctor info, 13 patient list, 14 about,
    // 15 forgot password, 16 contact, 17 message dialog
    public static int screenState = 1;
    /**
     * Used as a sprite sheet: paint copies fixed source rectangles out of it with drawRegion for
     * headers, labels and logos.
     */
    public static Image backgroundImage;
    /**
     * Scroll indicator. It is drawn as is near the bottom when text runs low, and flipped with
     * TRANS_MIRROR_ROT180 under the header when a screen's scroll offset is not 50.
     */
    public static Image updownImage;

    /**
     * Background scaled once in the constructor to the size read there; the home screen draws it
     * at the origin.
     */
    public static Image background;
    public static Image themeImage;

    /**
     * Normal and highlighted button images, drawn at the same anchor points so the highlighted one
     * can be painted over or instead of the normal one for the focused button.
     */
    public static Image buttonImage;
    public static Image buttonHoverImage;

    /**
     * Stores the size, builds every screen, starts the worker and then loads images. The worker
     * runs from the start() call onward, so it repaints and may poll while the images below are
     * still loading. All of this sits in one try block: if any load throws, the images after it
     * stay unset and the exception is only printed.
     */
    public MainCanvas() {
        try {
            // The size is read before setFullScreenMode, so it can differ from the full-screen
            // area; paint reads both values again on every frame.
            GameState.screenWidth = getWidth();
            GameState.screenHeight = getHeight();
            setFullScreenMode(true);
            notificationScreen = new PostEditForm();
            dayOffConfirmScreen = new MenuScreen();
            splashScreen = new Timeout();
            messageScreen = new DialogView();
            forgotPasswordScreen = new ForgotPasswordScreen();
            homeScreen = new SplashScreen();
            loginScreen = new LoginForm();
            doctorMenuScreen = new DoctorListScreen();
            notificationListScreen = new ItemListScreen();
            doctorInfoScreen = new ZoneInput();
            patientListScreen = new PatientListView();
            aboutScreen = new ListScrollScreen();
            contactScreen = new ContactScreen();
            // The canvas itself is the Runnable, so run() below is the body of this thread.
            GameState.workerThread = new Thread(this);
            GameState.workerThread.start();
            MainCanvas.background = Image.createImage("/Images/bg.png");
            // Scaled to the size captured above; later size changes do not rescale it.
            MainCanvas.background = GameState.scaleImage(MainCanvas.background,
                    GameState.screenWidth, GameState.screenHeight);
            // Each text renderer class gets its glyph image through a static field assigned here.
            SmallTextRenderer.image = Image.createImage("/Images/font9_black.png");
            BodyTextRenderer.image = Image.createImage("/Images/font9.png");
            Image.createImage("/Images/font9_2.png");
            FontRenderer.fontImage = Image.createImage("/Images/font10_bold.png");
            FontBold10Alt.fontImage = Image.createImage("/Images/font10_bold1.png");
            TitleTextRenderer.image = Image.createImage("/Images/font22blue.png");
            BitmapFont.fontImage = Image.createImage("/Images/font9_green.png");
            FontNumber.image = Image.createImage("/Images/Fontnumber.png");
            FontBoldBlack10.fontImage = Image.createImage("/Images/font10_bold_black.png");
            MainCanvas.splashImage = Image.createImage("/Images/splashscreen.png");
            MainCanvas.themeImage = Image.createImage("/Images/theme.png");
            Image.createImage("/Images/bg-textbox.png");
            MainCanvas.buttonImage = Image.createImage("/Images/button.png");
            MainCanvas.buttonHoverImage = Image.createImage("/Images/button-hv.png");
            backgroundImage = Image.createImage("/Images/backround.png");
            MainCanvas.updownImage = Image.createImage("/Images/updown.png");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Fetches the first page of up to 100 patients for GameState.doctorId and turns each JSON
     * entry into an ItemInfo row for the patient list. It is called only from run() while screen
     * 13's state is 0, and setting state to 1 at the end stops further fetches. Any exception
     * opens the dialog with returnScreen set to the current state. Because state is then still 0,
     * dismissing the dialog back into screen 13 makes the loop fetch again.
     */
    private static void loadPatientList() {
        try {
            String raw = GameState.fetchUrl(GameState.baseUrl + 
            		"/bacsi/api.php?mod=getListBN&BSID=" + 
            		GameState.doctorId + "&page=1&limit=100");
            JSONObject response = new JSONObject(raw);
            // The listBN value is read as a string and parsed a second time as a JSON array.
            JSONArray patients = new JSONArray(response.getString("listBN"));
            // The array is installed before its rows are filled. A failure partway through
            // therefore leaves the screen holding an array with null entries at its tail, while
            // its state stays 0.
            MainCanvas.patientListScreen.patients = new ItemInfo[patients.length()];

            for (int i = 0; i < patients.length(); i++) {
                JSONObject item = (JSONObject) patients.get(i);
                ItemInfo patient = new ItemInfo();
                // Pads one-character values with a leading zero: an STT of "7" becomes "07", while
                // "12" or "123" is kept as is.
                patient.label = item.getString("STT").length() == 1 ? "0" + item.getString("STT") : item.getString("STT");
                patient.extra = item.getString("info").toUpperCase();
                // Caps the upper-cased text at 25 characters. Anything longer keeps its first 22
                // characters and gains "...", so a 30-character string becomes 22 + 3 = 25
                // characters. A string of exactly 25 is kept whole.
                patient.extra = patient.extra.length() > 25 ? patient.extra.substring(0, 22) + "..." : patient.extra;
                patient.code = item.getString("dukien");
                MainCanvas.patientListScreen.patients[i] = patient;
            }

            // Set only after every row is built, so a partial list never counts as loaded.
            MainCanvas.patientListScreen.state = 1;
        } catch (Exception e) {
            GameState.returnScreen = screenState;
            messageScreen.message = e.toString();
            screenState = 17;
        }

    }

    /**
     * Fetches the notices posted for GameState.doctorId. Unlike the patient call, the whole
     * response body is the JSON array. Each entry becomes an ItemInfo with Ngay as its label and
     * TinNhan as its extra, and active becomes 1 once all of them are built. On failure active
     * stays 0, so after the dialog returns to state 11 the loop tries again.
     */
    private static void loadNotifications() {
        try {
            String raw = GameState.fetchUrl(GameState.baseUrl +
            		"/bacsi/api.php?mod=getThongBao&BSID=" + GameState.doctorId);
            JSONArray notifications = new JSONArray(raw);
            // As with the patient list, the array is installed before its rows are filled, so a
            // failure mid-loop leaves null entries behind while active stays 0.
            MainCanvas.notificationListScreen.items = new ItemInfo[notifications.length()];

            for (int i = 0; i < notifications.length(); i++) {
                JSONObject item = (JSONObject) notifications.get(i);
                ItemInfo notification = new ItemInfo();
                notification.label = item.getString("Ngay");
                notification.extra = item.getString("TinNhan");
                MainCanvas.notificationListScreen.items[i] = notification;
            }

            MainCanvas.notificationListScreen.active = 1;
        } catch (Exception e) {
            GameState.returnScreen = screenState;
            messageScreen.message = e.toString();
            screenState = 17;
        }

    }

    /**
     * Held keys add nothing here; only keyPressed drives the screens.
     */
    protected final void keyRepeated(int keyCode) {
    }

    /**
     * Handles taps that complete on release. The home screen and the menu receive the release
     * directly. The dialog, notification form and login screen are tested here against regions
     * that paint stored on the last frame, so a tap matches the layout as last drawn. Other states
     * ignore releases. No repaint is requested here, because the worker repaints every 20 ms.
     */
    protected final void pointerReleased(int x, int y) {
        switch (screenState) {
            case 1:
                homeScreen.handlePointerRelease(x, y);
                break;
            case 9:
                doctorMenuScreen.handlePointerRelease(x, y);
                break;
            case 17:
                // A release inside the dialog's button band, which is full width and runs from
                // half the height plus 30 to plus 80, returns to the state saved in returnScreen.
                if (x >= messageScreen.buttons[0].left & x <= messageScreen.buttons[0].right && y >= messageScreen.buttons[0].top && y <= messageScreen.buttons[0].bottom) {
                    screenState = GameState.returnScreen;
                }
                break;
            case 10:
                // regions[2] is the button under the form's text. Releasing on it opens state 11
                // with a new ItemListScreen, dropping rows loaded earlier; the worker loads into
                // it while its active flag is 0. Form focus mode is reset to 0.
                if (x >= notificationScreen.regions[2].left & x <= notificationScreen.regions[2].right && y >= notificationScreen.regions[2].top && y <= notificationScreen.regions[2].bottom) {
                    screenState = 11;
                    notificationListScreen = new ItemListScreen();
                    notificationScreen.mode = 0;
                }
                break;
            case 8:
                // regions[2] and regions[3] are the two buttons under the login text: the first
                // leads to state 15 and the second to state 16. Either one resets login mode to 0,
                // which paint turns into the caret in the name editor on return.
                if (x >= loginScreen.regions[2].left & x <= loginScreen.regions[2].right && y >= loginScreen.regions[2].top && y <= loginScreen.regions[2].bottom) {
                    screenState = 15;
                    loginScreen.mode = 0;
                } else if (x >= loginScreen.regions[3].left & x <= loginScreen.regions[3].right && y >= loginScreen.regions[3].top && y <= loginScreen.regions[3].bottom) {
                    screenState = 16;
                    loginScreen.mode = 0;
                }
        }
    }

    /**
     * Drags are not forwarded to any screen.
     */
    protected final void pointerDragged(int x, int y) {
        
    }

    /**
     * Forwards presses to the current screen's own handler; the dialog in state 17 ignores presses
     * and acts on the release instead.
     */
    protected final void pointerPressed(int x, int y) {
        switch (screenState) {
            case 1:
                homeScreen.handlePointer(x, y);
                break;
            case 2:
                // This case has no break and falls into case 17, whose break ends the switch, so
                // the effect is the same as breaking here.
                dayOffConfirmScreen.onPointerPressed(x, y);
            case 17:
                break;
            case 8:
                loginScreen.handlePointer(x, y);
                break;
            case 9:
                doctorMenuScreen.handlePointerPress(x, y);
                break;
            case 10:
                notificationScreen.handlePointer(x, y);
                break;
            case 11:
                notificationListScreen.handlePointer(x, y);
                break;
            case 12:
                doctorInfoScreen.handlePointer(x, y);
                break;
            case 13:
                patientListScreen.handlePointer(x, y);
                break;
            case 14:
                aboutScreen.handlePointer(x, y);
                break;
            case 15:
                forgotPasswordScreen.handlePointer(x, y);
                break;
            case 16:
                contactScreen.handlePointer(x, y);
        }

    }

    /**
     * Forwards the key to the current screen, then asks for a repaint so the change appears
     * without waiting for the worker's next cycle. In state 17 the dialog is handled here
     * directly: only key code -5 returns to returnScreen, and every other key is ignored.
     */
    public final void keyPressed(int keyCode) {
        switch (screenState) {
            case 1:
                homeScreen.handleKey(keyCode);
                break;
            case 2:
            	dayOffConfirmScreen.onKeyPressed(keyCode);
            	break;
            case 17:
                if (keyCode == -5) {
                    screenState = GameState.returnScreen;
                }
                break;
            case 8:
                loginScreen.handleKey(keyCode);
                break;
            case 9:
                doctorMenuScreen.handleKey(keyCode);
                break;
            case 10:
                notificationScreen.handleKey(keyCode);
                break;
            case 11:
                notificationListScreen.handleKey(keyCode);
                break;
            case 12:
                doctorInfoScreen.handleKey(keyCode);
                break;
            case 13:
                patientListScreen.handleKey(keyCode);
                break;
            case 14:
                aboutScreen.handleKey(keyCode);
                break;
            case 15:
                forgotPasswordScreen.handleKey(keyCode);
                break;
            case 16:
                contactScreen.handleKey(keyCode);
        }

        this.repaint();
    }

    /**
     * Worker loop: repaint, sleep 20 ms, then act on the current state, so it runs at most about
     * 50 cycles a second, plus the time any request takes. States 11 and 13 load their lists,
     * state 2 submits the day off and state 8 logs in, each only while that screen's flag is 0.
     * Requests block this thread, not the event callbacks. Anything reaching the outer catch, such
     * as an interrupt during sleep, ends the loop silently, which stops all repaints and requests.
     */
    public final void run() {
        try {
            while (true) {
                this.repaint();
                Thread.sleep(20);
                switch (screenState) {
                    case 11:
                        if (notificationListScreen.active == 0) {
                            loadNotifications();
                        }
                        break;
                    case 13:
                        if (patientListScreen.state == 0) {
                            loadPatientList();
                        }
                        break;
                    case 2:
                        if (dayOffConfirmScreen.state == 0) {
                            try {
                            	// Sends the date and message typed on the notification form, each
                            	// URL-encoded, so those editors hold the values being submitted
                            	// when state 2 is entered.
                            	String response = GameState.fetchUrl(GameState.baseUrl + "/bacsi/api.php?mod=insertNgayNghi&BSID=" + GameState.doctorId + "&date=" +
                            			GameState.urlEncode(notificationScreen.dateEditor.getText()) + "&message=" + GameState.urlEncode(notificationScreen.contentEditor.getText()));
                            	JSONObject data = new JSONObject(response);
                            	// Set to 2 before the reply is checked, so the request is not
                            	// repeated whether the server reports success or error; only a
                            	// thrown exception leaves state at 0.
                            	dayOffConfirmScreen.state = 2;
                            	if (data.getString("type").equals("error")) {
                            		// A server-reported error returns to the form in state 10
                            		// instead of to state 2, with the server's msg text in the
                            		// dialog.
                            		GameState.returnScreen = 10;
                            		messageScreen.message = data.getString("msg");
                            		screenState = 17;
                            	} else {
                            		// On success the list opens with a new instance, dropping any
                            		// rows loaded earlier.
                            		screenState = 11;
                            		notificationListScreen = new ItemListScreen();
                            	}
                            }
                            catch (Exception ex) {
                            	// returnScreen is 2 here and the confirmation state is still 0, so
                            	// closing the dialog sends the same request again.
                            	GameState.returnScreen = screenState;
                            	messageScreen.message = ex.toString();
                            	screenState = 17;
                            	System.out.println(ex.toString());
                            }
                        }
                        break;
                    case 8:
                        if (loginScreen.active == 0) {
                            try {
                                // Logs in with the name and password typed on the login form, both
                                // URL-encoded.
                                String response = GameState.fetchUrl(GameState.baseUrl + "/bacsi/api.php?mod=loginBS&username=" + 
                                        GameState.urlEncode(loginScreen.nameEditor.getText()) + "&password=" + GameState.urlEncode(loginScreen.passwordEditor.getText()));
                                JSONObject data = new JSONObject(response);
                                // Marked done, and focus reset, before the result is examined, so
                                // neither outcome triggers another request. A failed login
                                // therefore returns from the dialog to the form with the caret in
                                // the name field.
                                loginScreen.active = 1;
                                loginScreen.mode = 0;
                                if (data.getString("type").equals("success")) {
                                    // Name and password are written to GameState.preferences and
                                    // saved only after the server answers success.
                                    GameState.preferences.putValue("username", loginScreen.nameEditor.getText());
                                    GameState.preferences.putValue("password", loginScreen.passwordEditor.getText());
                                    GameState.preferences.save();
                                    screenState = 9;
                                    // A new menu is built for every login and filled from the
                                    // response. Description is stored in the doctor's code field,
                                    // which the info screen later shows.
                                    doctorMenuScreen = new DoctorListScreen();
                                    doctorMenuScreen.doctor = new ItemInfo();
                                    // Every later request in this class sends this BSID as its
                                    // doctor id.
                                    GameState.doctorId = data.getString("BSID");
                                    ItemInfo doctor = new ItemInfo();
                                    doctor.name = data.getString("Name");
                                    doctor.address = data.getString("Address");
                                    doctor.phone = data.getString("Phone");
                                    doctor.code = data.getString("Description");
                                    doctorMenuScreen.doctor = doctor;
                                } else {
                                    GameState.returnScreen = screenState;
                                    messageScreen.message = data.getString("msg");
                                    screenState = 17;
                                }
                            } catch (Exception ex) {
                                // If fetchUrl or the JSON parse throws, active is still 0.
                                // Returning from the dialog to state 8 then retries the login with
                                // the same field values.
                                System.out.println(ex.toString());
                                GameState.returnScreen = screenState;
                                messageScreen.message = ex.toString();
                                screenState = 17;
                            }
                        }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Redraws the current state from scratch every frame. Most branches clear the canvas, draw
     * content, a header and a bottom bar, then store new Region objects in the screen's hit
     * arrays, so the input handlers test against what was just drawn. Width and height are read
     * again each time, so layouts follow any size change. Each branch has its own try, and the
     * outer catch ignores the rest, so a failing frame is skipped instead of stopping the canvas.
     */
    protected final void paint(Graphics g) {
        try {
            GameState.screenWidth = this.getWidth();
            GameState.screenHeight = this.getHeight();


            switch (screenState) {
                case 0:
                    Timeout timeout = this.splashScreen;

                    try {
                        g.setColor(16777215);
                        g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                        // Anchor 3 is HCENTER|VCENTER, so the 115x94 region at the sheet's
                        // top-left is centred on screen.
                        g.drawRegion(backgroundImage, 0, 0, 115, 94, Sprite.TRANS_NONE, GameState.screenWidth / 2, GameState.screenHeight / 2, 3);
                        // The transition happens here in paint: once more than timeoutMs has
                        // passed since startTime, state becomes 1 with a new home screen, and the
                        // next frame draws it.
                        if (System.currentTimeMillis() - timeout.startTime > timeout.timeoutMs) {
                            screenState = 1;
                            homeScreen = new SplashScreen();
                        }
                    } catch (Exception e) {
                        System.out.println("paint:" + e.getMessage() + "/" + e.toString());
                    }
                    break;
                case 1:
                    SplashScreen home = homeScreen;

                    try {
                        // active 0 draws the shared loading splash and returns from paint at once.
                        // active 1 draws the home layout, and any other value draws nothing.
                        switch(home.active) {
                            case 0:
                                PreferenceStore.drawSplash(g);
                                return;
                            case 1:
                                g.setColor(16777215);
                                g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                                g.setColor(16777215);
                                g.fillRect(0, 0, GameState.screenWidth, 57);
                                g.drawImage(background, 0, 0, 0);
                                FontBold10Alt.drawWrappedText("HỆ THỐNG QUẢN LÝ LẤY SỐ THỨ TỰ KHÁM BỆNH QUA TIN NHẮN SMS", 10, 15, GameState.screenWidth - 50, g);
                                g.drawImage(themeImage, 0, GameState.screenHeight - themeImage.getHeight(), 0);
                                g.drawRegion(backgroundImage, 0, 140, 185, 170, Sprite.TRANS_NONE, 0, GameState.screenHeight - 170, 0);
                                // Anchor 17 is HCENTER|TOP. The logo sits 10 pixels below
                                // GameState.lastLineY, read after the wrapped title above has been
                                // drawn.
                                g.drawImage(home.logo, GameState.screenWidth / 2, GameState.lastLineY + 10, 17);
                                g.drawRegion(backgroundImage, 0, 100, 50, 40, Sprite.TRANS_NONE, GameState.screenWidth - 55, GameState.screenHeight - 65, 0);
                                // The menu overlay is painted before the bottom bar, so the bar
                                // stays on top, and the right label switches caption depending on
                                // whether the menu is open.
                                if (home.menu.menuOpen) {
                                    home.menu.paint(g);
                                }

                                g.setColor(0);
                                // The outline starts at h-22 and the fill at h-21 spans the full
                                // width, so only the top line of the outline remains visible above
                                // the bar. The same bar is repeated on most screens below.
                                g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                                g.setColor(683692);
                                g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                                FontBold10Alt.drawText("Menu", 5, GameState.screenHeight - 18, g);
                                FontBold10Alt.drawText(home.menu.menuOpen ? "Bỏ qua" : "Thoát", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                                // The bar's halves become regions[0] on the left and regions[1] on
                                // the right, each 30 pixels tall, so taps just above the 22-pixel
                                // bar still count. On a 240x320 screen they cover x 0–120 and
                                // 120–240 over y 290–320.
                                home.region = new Region();
                                home.region.left = 0;
                                home.region.right = GameState.screenWidth / 2;
                                home.region.top = GameState.screenHeight - 30;
                                home.region.bottom = GameState.screenHeight;
                                home.regions[0] = home.region;
                                home.region = new Region();
                                home.region.left = GameState.screenWidth / 2;
                                home.region.right = GameState.screenWidth;
                                home.region.top = GameState.screenHeight - 30;
                                home.region.bottom = GameState.screenHeight;
                                home.regions[1] = home.region;
                        }
                    } catch (Exception e) {
                    	System.out.println("DisPlayContent:paint :" + e.toString() + "/" + 0);
                    }
                    break;
                case 2:
                    MenuScreen dayOffConfirm = dayOffConfirmScreen;

                    try {
                        // States 0 and 3 show the splash and return from paint. State 2 draws the
                        // question and the soft keys, and other values draw nothing.
                        switch (dayOffConfirm.state) {
                            case 0:
                            case 3:
                                PreferenceStore.drawSplash(g);
                                return;
                            case 2:
                                g.setColor(16777215);
                                g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                                // The question quotes the date and message currently held in the
                                // notification form's editors.
                                BodyTextRenderer.drawWrappedText("Bạn có chắc chắn muốn đặt ngày " + notificationScreen.dateEditor.getText()
                                        + " làm ngày nghĩ với Tin nhắn là : \"" + notificationScreen.contentEditor.getText() + "\"",
                                        0, 35, GameState.screenWidth, g);
                                g.setColor(1080760);
                                g.fillRect(0, 0, GameState.screenWidth, 25);
                                g.drawImage(dayOffConfirm.confirmImage, GameState.screenWidth / 2, 3, 17);
                                // A leftMargin other than 50 flips the indicator under the header;
                                // the about, forgot-password and contact screens apply the same
                                // test against 50 to their own offsets.
                                if (dayOffConfirm.leftMargin != 50) {
                                    g.drawRegion(updownImage, 0, 0, updownImage.getWidth(), updownImage.getHeight(), Sprite.TRANS_MIRROR_ROT180, GameState.screenWidth / 2, 25, 17);
                                }

                                dayOffConfirm.dialogArea = new Region();
                                dayOffConfirm.dialogArea.left = 0;
                                dayOffConfirm.dialogArea.right = GameState.screenWidth;
                                dayOffConfirm.dialogArea.top = 0;
                                dayOffConfirm.dialogArea.bottom = 40;
                                // hitAreas[0] is the 40-pixel band at the top, over the header and
                                // indicator.
                                dayOffConfirm.hitAreas[0] = dayOffConfirm.dialogArea;
                                g.setColor(0);
                                g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 20);
                                g.setColor(683692);
                                g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                                FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                                // The lower indicator appears when the text ended within 60 pixels
                                // of the bottom or past it. On a 320-pixel screen that means
                                // whenever lastLineY exceeds 260.
                                if (GameState.lastLineY + 30 > GameState.screenHeight - 30) {
                                    g.drawImage(MainCanvas.updownImage, GameState.screenWidth / 2, GameState.screenHeight - 15, 17);
                                }

                                FontBold10Alt.drawText("Đồng Ý", 5, GameState.screenHeight - 18, g);
                                // Bottom hit areas, each from h-22 to the bottom: [3] is the left
                                // key at x 0–70, [1] the middle from x 50 to width-70, and [2] the
                                // right key from width-70. [3] and [1] overlap between x 50 and
                                // 70.
                                dayOffConfirm.dialogArea = new Region();
                                dayOffConfirm.dialogArea.left = 0;
                                dayOffConfirm.dialogArea.right = 70;
                                dayOffConfirm.dialogArea.top = GameState.screenHeight - 22;
                                dayOffConfirm.dialogArea.bottom = GameState.screenHeight;
                                dayOffConfirm.hitAreas[3] = dayOffConfirm.dialogArea;
                                dayOffConfirm.dialogArea = new Region();
                                dayOffConfirm.dialogArea.left = 50;
                                dayOffConfirm.dialogArea.right = GameState.screenWidth - 70;
                                dayOffConfirm.dialogArea.top = GameState.screenHeight - 22;
                                dayOffConfirm.dialogArea.bottom = GameState.screenHeight;
                                dayOffConfirm.hitAreas[1] = dayOffConfirm.dialogArea;
                                dayOffConfirm.dialogArea = new Region();
                                dayOffConfirm.dialogArea.left = GameState.screenWidth - 70;
                                dayOffConfirm.dialogArea.right = GameState.screenWidth;
                                dayOffConfirm.dialogArea.top = GameState.screenHeight - 22;
                                dayOffConfirm.dialogArea.bottom = GameState.screenHeight;
                                dayOffConfirm.hitAreas[2] = dayOffConfirm.dialogArea;
                        }
                	} catch (Exception e) {
						System.out.println("DisPlayContent:paint :" + e.toString());
					}

                    break;
                case 8:
                    LoginForm loginForm = MainCanvas.loginScreen;

                    try {
                        // 0 shows the splash while the worker's login request is pending; 1 draws
                        // the form.
                        switch(loginForm.active) {
                            case 0:
                                PreferenceStore.drawSplash(g);
                                break;
                            case 1:
                                g.setColor(16777215);
                                g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                                g.setColor(1080760);
                                g.fillRect(0, 0, GameState.screenWidth, 28);
                                g.drawRegion(backgroundImage, 120, 50, 105, 25, Sprite.TRANS_NONE, GameState.screenWidth / 2, 15, 3);
                                g.drawRegion(backgroundImage, 120, 80, 65, 15, Sprite.TRANS_NONE, 10, 40, 0);
                                loginForm.nameEditor.paint(g);
                                g.drawRegion(backgroundImage, 120, 100, 50, 115, Sprite.TRANS_NONE, 25, 70, 0);
                                loginForm.passwordEditor.paint(g);
                                BodyTextRenderer.drawWrappedText("Thông tin đăng nhập của Bác sĩ được cung cấp bởi hệ thống SQS", 10, 90, GameState.screenWidth - 10, g);
                                // Both buttons are placed from lastLineY after the wrapped notice,
                                // so their regions move with the number of lines it took. With
                                // lastLineY at 120 they cover y 145–178 and 185–218, which are the
                                // bands pointerReleased tests.
                                g.drawImage(MainCanvas.buttonImage, GameState.screenWidth / 2, GameState.lastLineY + 25, 17);
                                loginForm.region = new Region();
                                loginForm.region.left = 0;
                                loginForm.region.right = GameState.screenWidth;
                                loginForm.region.top = GameState.lastLineY + 25;
                                loginForm.region.bottom = GameState.lastLineY + 58;
                                loginForm.regions[2] = loginForm.region;
                                g.drawImage(MainCanvas.buttonImage, GameState.screenWidth / 2, GameState.lastLineY + 65, 17);
                                loginForm.region = new Region();
                                loginForm.region.left = 0;
                                loginForm.region.right = GameState.screenWidth;
                                loginForm.region.top = GameState.lastLineY + 65;
                                loginForm.region.bottom = GameState.lastLineY + 98;
                                loginForm.regions[3] = loginForm.region;
                                // mode selects the focus: 0 puts the caret in the name editor and
                                // 1 in the password editor. 2 and 3 remove both carets and paint
                                // the hover image over the first or the second button.
                                switch(loginForm.mode) {
                                    case 0:
                                        loginForm.nameEditor.setCaretEnabled(true);
                                        loginForm.passwordEditor.setCaretEnabled(false);
                                        break;
                                    case 1:
                                        loginForm.nameEditor.setCaretEnabled(false);
                                        loginForm.passwordEditor.setCaretEnabled(true);
                                        break;
                                    case 2:
                                        loginForm.nameEditor.setCaretEnabled(false);
                                        loginForm.passwordEditor.setCaretEnabled(false);
                                        g.drawImage(MainCanvas.buttonHoverImage, GameState.screenWidth / 2, GameState.lastLineY + 25, 17);
                                        break;
                                    case 3:
                                        loginForm.nameEditor.setCaretEnabled(false);
                                        loginForm.passwordEditor.setCaretEnabled(false);
                                        g.drawImage(MainCanvas.buttonHoverImage, GameState.screenWidth / 2, GameState.lastLineY + 65, 17);
                                }

                                FontBold10Alt.drawText("Quên Mật Khẩu", FontBold10Alt.centerOffset("Quên Mật Khẩu", GameState.screenWidth) - 20, GameState.lastLineY + 35, g);
                                FontBold10Alt.drawText("Đăng Ký", FontBold10Alt.centerOffset("Đăng Ký", GameState.screenWidth) - 35, GameState.lastLineY + 75, g);
                                g.setColor(0);
                                g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                                g.setColor(683692);
                                g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                                FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                                loginForm.region = new Region();
                                loginForm.region.left = GameState.screenWidth / 2;
                                loginForm.region.right = GameState.screenWidth;
                                loginForm.region.top = GameState.screenHeight - 30;
                                loginForm.region.bottom = GameState.screenHeight;
                                // regions[4] is the right half of the bottom 30 pixels and
                                // regions[5] the left 70 pixels; they overlap only when the width
                                // is under 140.
                                loginForm.regions[4] = loginForm.region;
                                FontBold10Alt.drawText("Đăng Nhập", 5, GameState.screenHeight - 18, g);
                                loginForm.region = new Region();
                                loginForm.region.left = 0;
                                loginForm.region.right = 70;
                                loginForm.region.top = GameState.screenHeight - 30;
                                loginForm.region.bottom = GameState.screenHeight;
                                loginForm.regions[5] = loginForm.region;
                        }
                    } catch (Exception e) {
                    	System.out.println("DisPlayContent:paint :" + e.toString() + "/" + 0);
                    }
                    break;
                case 9:
                    DoctorListScreen doctorListScreen = MainCanvas.doctorMenuScreen;

                    try {
                        // 0 shows the splash; 1 draws the menu, whose three entries sit at fixed y
                        // positions and do not depend on text height.
                        switch(doctorListScreen.activeScreen) {
                            case 0:
                                PreferenceStore.drawSplash(g);
                                break;
                            case 1:
                                g.setColor(16777215);
                                g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                                g.setColor(1080760);
                                g.fillRect(0, 0, GameState.screenWidth, 25);
                                g.drawRegion(backgroundImage, 0, 360, 165, 22, Sprite.TRANS_NONE, GameState.screenWidth / 2, 3, 17);
                                // The name is lower-cased both for drawing and for centerOffset,
                                // so the measured width matches the drawn string.
                                TitleTextRenderer.drawText(doctorListScreen.doctor.name.toLowerCase(), TitleTextRenderer.centerOffset(doctorListScreen.doctor.name.toLowerCase(), GameState.screenWidth), 50, g);
                                // selectedIndex 0 highlights the first entry by drawing the hover
                                // button. Indexes 1 and 2 outline their row with a 190x30
                                // rectangle at x (width-190)/2, which is 25 on a 240-pixel screen.
                                if (doctorListScreen.selectedIndex != 0) {
                                    g.drawImage(MainCanvas.buttonImage, GameState.screenWidth / 2, 90, 17);
                                } else {
                                    g.drawImage(MainCanvas.buttonHoverImage, GameState.screenWidth / 2, 90, 17);
                                }

                                FontBold10Alt.drawText("Thông tin bác sĩ", FontBold10Alt.centerOffset("Thông tin bác sĩ", GameState.screenWidth) - 15, 100, g);
                                // Hit areas are full-width bands: [0] at y 100–133, [1] at 135–165
                                // and [2] at 170–200, while [3] is the right 70 pixels of the
                                // bottom 30.
                                doctorListScreen.tmpArea = new Region();
                                doctorListScreen.tmpArea.left = 0;
                                doctorListScreen.tmpArea.right = GameState.screenWidth;
                                doctorListScreen.tmpArea.top = 100;
                                doctorListScreen.tmpArea.bottom = 133;
                                doctorListScreen.hitAreas[0] = doctorListScreen.tmpArea;
                                g.drawImage(doctorListScreen.peopleIcon, GameState.screenWidth / 2 - 75, 140, 17);
                                FontRenderer.drawText("Xem danh sách bệnh nhân", FontBold10Alt.centerOffset("Xem danh sách bệnh nhân", GameState.screenWidth) + 15, 140, g);
                                if (doctorListScreen.selectedIndex == 1) {
                                    g.setColor(1080760);
                                    g.drawRect((GameState.screenWidth - 190) / 2, 135, 190, 30);
                                }

                                doctorListScreen.tmpArea = new Region();
                                doctorListScreen.tmpArea.left = 0;
                                doctorListScreen.tmpArea.right = GameState.screenWidth;
                                doctorListScreen.tmpArea.top = 135;
                                doctorListScreen.tmpArea.bottom = 165;
                                doctorListScreen.hitAreas[1] = doctorListScreen.tmpArea;
                                g.drawImage(doctorListScreen.infoIcon, GameState.screenWidth / 2 - 75, 175, 17);
                                FontRenderer.drawText("Đăng thông báo / Lịch nghỉ", FontBold10Alt.centerOffset("Đăng thông báo / Lịch nghỉ", GameState.screenWidth) + 15, 175, g);
                                if (doctorListScreen.selectedIndex == 2) {
                                    g.setColor(1080760);
                                    g.drawRect((GameState.screenWidth - 190) / 2, 170, 190, 30);
                                }

                                doctorListScreen.tmpArea = new Region();
                                doctorListScreen.tmpArea.left = 0;
                                doctorListScreen.tmpArea.right = GameState.screenWidth;
                                doctorListScreen.tmpArea.top = 170;
                                doctorListScreen.tmpArea.bottom = 200;
                                doctorListScreen.hitAreas[2] = doctorListScreen.tmpArea;
                                g.setColor(0);
                                g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                                g.setColor(683692);
                                g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                                FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                                doctorListScreen.tmpArea = new Region();
                                doctorListScreen.tmpArea.left = GameState.screenWidth - 70;
                                doctorListScreen.tmpArea.right = GameState.screenWidth;
                                doctorListScreen.tmpArea.top = GameState.screenHeight - 30;
                                doctorListScreen.tmpArea.bottom = GameState.screenHeight;
                                doctorListScreen.hitAreas[3] = doctorListScreen.tmpArea;
                        }
                    } catch (Exception e) {
                    	System.out.println("DisPlayContent:paint :" + e.toString() + "/" + 0);
                    }
                    break;
                case 10:
                    PostEditForm notificationForm = notificationScreen;

                    try {
                    	// 0 shows the splash; 1 draws the date and message editors, each with an
                    	// example hint while it is empty.
                    	switch (notificationForm.active) {
                        case 0:
                            PreferenceStore.drawSplash(g);
                            break;
                        case 1:
                            g.setColor(16777215);
                            g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                            g.setColor(1080760);
                            g.fillRect(0, 0, GameState.screenWidth, 25);
                            g.drawRegion(backgroundImage, 0, 380, 165, 22, Sprite.TRANS_NONE, GameState.screenWidth / 2, 3, 17);
                            g.drawRegion(backgroundImage, 0, 400, 100, 20, Sprite.TRANS_NONE, 5, 35, 0);
                            notificationForm.dateEditor.paint(g);
                            // The hint is drawn only while the editor's text is empty, so it
                            // disappears as soon as anything is typed.
                            if (notificationForm.dateEditor.getText().equals("")) {
                                FontBold10Alt.drawText("VD:01/01/2012", 87, 35, g);
                            }

                            g.drawRegion(backgroundImage, 0, 420, 100, 20, Sprite.TRANS_NONE, 15, 65, 0);
                            notificationForm.contentEditor.paint(g);
                            if (notificationForm.contentEditor.getText().equals("")) {
                                FontBold10Alt.drawText("VD: BS bận đột xuất...", 87, 65, g);
                            }

                            // mode 0 gives the date editor the caret and 1 the message editor. Any
                            // other value, including 2 where the list button is highlighted, gives
                            // the caret to neither.
                            if (notificationForm.mode == 0) {
                                notificationForm.dateEditor.setCaretEnabled(true);
                                notificationForm.contentEditor.setCaretEnabled(false);
                            } else if (notificationForm.mode == 1) {
                                notificationForm.dateEditor.setCaretEnabled(false);
                                notificationForm.contentEditor.setCaretEnabled(true);
                            } else {
                                notificationForm.dateEditor.setCaretEnabled(false);
                                notificationForm.contentEditor.setCaretEnabled(false);
                            }

                            BodyTextRenderer.drawWrappedTextAlt("Thông báo này sẽ được hiển thị cho bệnh nhân.", 10, 90, GameState.screenWidth - 10, g);
                            BodyTextRenderer.drawWrappedTextAlt("Bác sĩ có thể thông báo ngày nghỉ đột xuất của Bác sĩ để bệnh nhân biết.", 10, GameState.lastLineY + 20, GameState.screenWidth - 10, g);
                            if (notificationForm.mode == 2) {
                                g.drawImage(MainCanvas.buttonHoverImage, GameState.screenWidth / 2, GameState.lastLineY + 25, 17);
                            } else {
                                g.drawImage(MainCanvas.buttonImage, GameState.screenWidth / 2, GameState.lastLineY + 25, 17);
                            }

                            // regions[2] spans lastLineY+25 to +58 across the full width, and
                            // pointerReleased opens the list when a release lands inside it.
                            // regions[3] and [4] are the left and right 70 pixels of the bottom
                            // 30.
                            notificationForm.region = new Region();
                            notificationForm.region.left = 0;
                            notificationForm.region.right = GameState.screenWidth;
                            notificationForm.region.top = GameState.lastLineY + 25;
                            notificationForm.region.bottom = GameState.lastLineY + 58;
                            notificationForm.regions[2] = notificationForm.region;
                            FontBold10Alt.drawText("Các thông báo đã tạo", FontBold10Alt.centerOffset("Các thông báo đã tạo", GameState.screenWidth), GameState.lastLineY + 35, g);
                            g.setColor(0);
                            g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                            g.setColor(683692);
                            g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                            FontBold10Alt.drawText("Đồng Ý", 5, GameState.screenHeight - 18, g);
                            notificationForm.region = new Region();
                            notificationForm.region.left = 0;
                            notificationForm.region.right = 70;
                            notificationForm.region.top = GameState.screenHeight - 30;
                            notificationForm.region.bottom = GameState.screenHeight;
                            notificationForm.regions[3] = notificationForm.region;
                            FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                            notificationForm.region = new Region();
                            notificationForm.region.left = GameState.screenWidth - 70;
                            notificationForm.region.right = GameState.screenWidth;
                            notificationForm.region.top = GameState.screenHeight - 30;
                            notificationForm.region.bottom = GameState.screenHeight;
                            notificationForm.regions[4] = notificationForm.region;
                    	}
                	} catch (Exception e) {
						System.out.println("DisPlayContent:paint :" + e.toString() + "/" + 0);
					}

                    break;
                case 11:
                    notificationListScreen.paint(g);
                    break;
                case 12:
                    // Shows the doctor stored in doctorMenuScreen.doctor, so it depends on a login
                    // having filled that object. Exceptions in this branch are discarded without
                    // being printed.
                    ZoneInput zoneInput = MainCanvas.doctorInfoScreen;

                    try {
                    	switch (zoneInput.state) {
                    	case 0:
                    		PreferenceStore.drawSplash(g);
                    		break;
                    	case 1:
                    		g.setColor(16777215);
                    		g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                    		g.setColor(1080760);
                    		g.fillRect(0, 0, GameState.screenWidth, 25);
                    		g.drawRegion(backgroundImage, 0, 480, 165, 20, Sprite.TRANS_NONE, GameState.screenWidth / 2, 3, 17);
                    		FontRenderer.drawText("Tên Bác Sĩ: ", 5, 35, g);
                    		SmallTextRenderer.drawText(MainCanvas.doctorMenuScreen.doctor.name, 80, 35, g);
                    		FontRenderer.drawText("Địa Chỉ: ", 5, 75, g);
                    		SmallTextRenderer.drawWrappedText(MainCanvas.doctorMenuScreen.doctor.address, 80, 75, GameState.screenWidth, g);
                    		FontRenderer.drawText("Số ĐT: ", 5, 115, g);
                    		SmallTextRenderer.drawText(MainCanvas.doctorMenuScreen.doctor.phone, 80, 115, g);
                    		FontRenderer.drawText("Mô Tả: ", 5, 155, g);
                    		SmallTextRenderer.drawWrappedText(MainCanvas.doctorMenuScreen.doctor.code, 80, 155, GameState.screenWidth, g);
                    		FontRenderer.drawWrappedText("Để chỉnh sửa thông tin, vui lòng truy cập website: http://admin.doctor-portal.example/", 5, 175, GameState.screenWidth - 10, g);
                    		g.setColor(0);
                    		g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                    		g.setColor(683692);
                    		g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                    		FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                    		zoneInput.activeZone = new Region();
                    		zoneInput.activeZone.left = 0;
                    		zoneInput.activeZone.right = GameState.screenWidth;
                    		zoneInput.activeZone.top = GameState.screenHeight - 30;
                    		zoneInput.activeZone.bottom = GameState.screenHeight;
                    		// zones[0] covers the whole bottom 30-pixel strip, not only the right
                    		// key.
                    		zoneInput.zones[0] = zoneInput.activeZone;
                    	}
                	} catch (Exception e) {
						
					}

                    break;
                case 13:
                    patientListScreen.paint(g);
                    break;
                case 14:
                    ListScrollScreen aboutScreen = MainCanvas.aboutScreen;

                    try {
                    	// Only state 1 draws anything on this screen.
                    	switch (aboutScreen.state) {
                        case 1:
                            g.setColor(16777215);
                            g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                            g.setColor(1080760);
                            g.fillRect(0, 0, GameState.screenWidth, 40);
                            g.drawRegion(backgroundImage, 190, 470, 100, 22, Sprite.TRANS_NONE, GameState.screenWidth / 2, 3, 17);
                            // The first lines sit at scrollOffset plus 22-pixel steps, so changing
                            // scrollOffset moves the whole block. The later paragraphs are placed
                            // from lastLineY instead, so they move with it.
                            FontRenderer.drawText("Lấy số khám bệnh - Bác sĩ", aboutScreen.textX, aboutScreen.scrollOffset, g);
                            SmallTextRenderer.drawText("Phiên bản " + GameState.version, aboutScreen.textX, aboutScreen.scrollOffset + 22, g);
                            SmallTextRenderer.drawText("Cung cấp bởi ", aboutScreen.textX, aboutScreen.scrollOffset + 44, g);
                            FontBoldBlack10.drawText("Example Company", 100, aboutScreen.scrollOffset + 45, g);
                            SmallTextRenderer.drawText("Email hỗ trợ ", aboutScreen.textX, aboutScreen.scrollOffset + 66, g);
                            BodyTextRenderer.drawText("support@company.example", 100, aboutScreen.scrollOffset + 66, g);
                            SmallTextRenderer.drawText("Hotline ", aboutScreen.textX, aboutScreen.scrollOffset + 88, g);
                            BodyTextRenderer.drawText("1900 0000 00", 100, aboutScreen.scrollOffset + 88, g);
                            BodyTextRenderer.drawText("Tương thích", aboutScreen.textX, aboutScreen.scrollOffset + 110, g);
                            SmallTextRenderer.drawText("IPHONE, IPAD, ANDROID,JAVA", aboutScreen.textX, aboutScreen.scrollOffset + 132, g);
                            BodyTextRenderer.drawText("Thông tin ứng dụng", aboutScreen.textX, aboutScreen.scrollOffset + 154, g);
                            SmallTextRenderer.drawWrappedText("SQS System là ứng dụng giúp người bệnh lấy số khám bệnh từ xa thông qua tin nhắn SMS. Ngoài ra SQS System còn giúp các bác sĩ theo dõi danh sách người bệnh đăng ký khám bệnh, đăng thông báo đến bệnh nhân khi có công việc đột xuất, giúp bệnh nhân tiết kiệm thời gian nhiều hơn.", aboutScreen.textX, aboutScreen.scrollOffset + 176, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawWrappedText("Nếu bác sĩ muốn đăng ký dịch vụ này cho khách hàng của mình, vui lòng liên hệ với chúng tôi.", aboutScreen.textX, GameState.lastLineY + 30, GameState.screenWidth - 10, g);
                            FontBoldBlack10.drawWrappedText("Cty TNHH Example Company.", aboutScreen.textX, GameState.lastLineY + 30, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawWrappedText("1 Example Street, Example City", aboutScreen.textX, GameState.lastLineY + 20, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawText("Website: ", aboutScreen.textX, GameState.lastLineY + 20, g);
                            BodyTextRenderer.drawText("http://doctor-portal.example", 70, GameState.lastLineY + 20, g);
                            // The header band and title are painted again after the text, covering
                            // any lines that have scrolled up into the top 40 pixels.
                            g.setColor(1080760);
                            g.fillRect(0, 0, GameState.screenWidth, 40);
                            g.drawRegion(backgroundImage, 190, 470, 100, 22, Sprite.TRANS_NONE, GameState.screenWidth / 2, 3, 17);
                            if (aboutScreen.scrollOffset != 50) {
                                g.drawRegion(updownImage, 0, 0, updownImage.getWidth(), updownImage.getHeight(), Sprite.TRANS_MIRROR_ROT180, GameState.screenWidth / 2, 25, 17);
                            }

                            aboutScreen.lastArea = new Region();
                            aboutScreen.lastArea.left = 0;
                            aboutScreen.lastArea.right = GameState.screenWidth;
                            aboutScreen.lastArea.top = 0;
                            aboutScreen.lastArea.bottom = 40;
                            aboutScreen.hitAreas[0] = aboutScreen.lastArea;
                            g.setColor(0);
                            g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                            g.setColor(683692);
                            g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                            FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                            if (GameState.lastLineY + 30 > GameState.screenHeight - 30) {
                                g.drawImage(MainCanvas.updownImage, GameState.screenWidth / 2, GameState.screenHeight - 15, 17);
                            }

                            aboutScreen.lastArea = new Region();
                            aboutScreen.lastArea.left = 50;
                            aboutScreen.lastArea.right = GameState.screenWidth - 70;
                            aboutScreen.lastArea.top = GameState.screenHeight - 22;
                            aboutScreen.lastArea.bottom = GameState.screenHeight;
                            // hitAreas[1] covers the middle of the bar from x 50 to width-70 and
                            // [2] the right 70 pixels. Unlike the confirmation screen, there is no
                            // left-key area.
                            aboutScreen.hitAreas[1] = aboutScreen.lastArea;
                            aboutScreen.lastArea = new Region();
                            aboutScreen.lastArea.left = GameState.screenWidth - 70;
                            aboutScreen.lastArea.right = GameState.screenWidth;
                            aboutScreen.lastArea.top = GameState.screenHeight - 22;
                            aboutScreen.lastArea.bottom = GameState.screenHeight;
                            aboutScreen.hitAreas[2] = aboutScreen.lastArea;
                    	}
                	} catch (Exception e) {
						System.out.println("DisPlayContent:paint :" + e.toString());
					}

                    break;
                case 15:
                    ForgotPasswordScreen forgotPasswordScreen = MainCanvas.forgotPasswordScreen;

                    try {
                    	// Only state 1 draws. Like the about screen, it draws text from
                    	// scrollOffset, repaints the header over it and sets the same three hit
                    	// areas.
                    	switch (forgotPasswordScreen.state) {
                        case 1:
                            g.setColor(16777215);
                            g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                            // The first paragraph starts at scrollOffset and each later one is
                            // placed from lastLineY, so scrolling moves them together.
                            SmallTextRenderer.drawWrappedText("Mật mã đăng nhập được cung cấp bởi dịch vụ SQS System do Công ty Example Company cung cấp.", forgotPasswordScreen.textX, forgotPasswordScreen.scrollOffset, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawWrappedText("Nếu bạn quên mật mã hoặc muốn cấp lại mật mã mới, vui lòng liên hệ với công ty.", forgotPasswordScreen.textX, GameState.lastLineY + 30, GameState.screenWidth - 10, g);
                            FontBoldBlack10.drawWrappedText("Cty TNHH Example Company.", forgotPasswordScreen.textX, GameState.lastLineY + 30, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawWrappedText("1 Example Street, Example City", forgotPasswordScreen.textX, GameState.lastLineY + 20, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawText("Website: ", forgotPasswordScreen.textX, GameState.lastLineY + 20, g);
                            BodyTextRenderer.drawText("http://doctor-portal.example", 70, GameState.lastLineY + 20, g);
                            g.setColor(1080760);
                            g.fillRect(0, 0, GameState.screenWidth, 40);
                            g.drawImage(forgotPasswordScreen.forgotImage, GameState.screenWidth / 2, 3, 17);
                            if (forgotPasswordScreen.scrollOffset != 50) {
                                g.drawRegion(updownImage, 0, 0, updownImage.getWidth(), updownImage.getHeight(), Sprite.TRANS_MIRROR_ROT180, GameState.screenWidth / 2, 25, 17);
                            }

                            forgotPasswordScreen.lastArea = new Region();
                            forgotPasswordScreen.lastArea.left = 0;
                            forgotPasswordScreen.lastArea.right = GameState.screenWidth;
                            forgotPasswordScreen.lastArea.top = 0;
                            forgotPasswordScreen.lastArea.bottom = 40;
                            forgotPasswordScreen.hitAreas[0] = forgotPasswordScreen.lastArea;
                            g.setColor(0);
                            g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                            g.setColor(683692);
                            g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                            FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                            if (GameState.lastLineY + 30 > GameState.screenHeight - 30) {
                                g.drawImage(MainCanvas.updownImage, GameState.screenWidth / 2, GameState.screenHeight - 15, 17);
                            }

                            forgotPasswordScreen.lastArea = new Region();
                            forgotPasswordScreen.lastArea.left = 50;
                            forgotPasswordScreen.lastArea.right = GameState.screenWidth - 70;
                            forgotPasswordScreen.lastArea.top = GameState.screenHeight - 22;
                            forgotPasswordScreen.lastArea.bottom = GameState.screenHeight;
                            forgotPasswordScreen.hitAreas[1] = forgotPasswordScreen.lastArea;
                            forgotPasswordScreen.lastArea = new Region();
                            forgotPasswordScreen.lastArea.left = GameState.screenWidth - 70;
                            forgotPasswordScreen.lastArea.right = GameState.screenWidth;
                            forgotPasswordScreen.lastArea.top = GameState.screenHeight - 22;
                            forgotPasswordScreen.lastArea.bottom = GameState.screenHeight;
                            forgotPasswordScreen.hitAreas[2] = forgotPasswordScreen.lastArea;
                    	}
                	} catch (Exception e) {
						System.out.println("DisPlayContent:paint :" + e.toString());
					}

                    break;
                case 16:
                    ContactScreen contactScreen = MainCanvas.contactScreen;

                	try {
                		// Scrolls by textY instead of scrollOffset; otherwise the header repaint,
                		// the indicators and hit areas [0]–[2] match the forgot-password screen.
                		switch (contactScreen.state) {
                        case 1:
                            g.setColor(16777215);
                            g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                            SmallTextRenderer.drawWrappedText("Nếu bác sĩ muốn đăng kí dịch vụ này, vui lòng liên hệ với chúng tôi:", contactScreen.textX, contactScreen.textY, GameState.screenWidth - 10, g);
                            FontBoldBlack10.drawWrappedText("Cty TNHH Example Company.", contactScreen.textX, GameState.lastLineY + 30, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawWrappedText("1 Example Street, Example City", contactScreen.textX, GameState.lastLineY + 20, GameState.screenWidth - 10, g);
                            SmallTextRenderer.drawText("Website: ", contactScreen.textX, GameState.lastLineY + 20, g);
                            BodyTextRenderer.drawText("http://doctor-portal.example", 70, GameState.lastLineY + 20, g);
                            g.setColor(1080760);
                            g.fillRect(0, 0, GameState.screenWidth, 40);
                            g.drawImage(contactScreen.image, GameState.screenWidth / 2, 3, 17);
                            if (contactScreen.textY != 50) {
                                g.drawRegion(updownImage, 0, 0, updownImage.getWidth(), updownImage.getHeight(), Sprite.TRANS_MIRROR_ROT180, GameState.screenWidth / 2, 25, 17);
                            }

                            contactScreen.lastArea = new Region();
                            contactScreen.lastArea.left = 0;
                            contactScreen.lastArea.right = GameState.screenWidth;
                            contactScreen.lastArea.top = 0;
                            contactScreen.lastArea.bottom = 40;
                            contactScreen.hitAreas[0] = contactScreen.lastArea;
                            g.setColor(0);
                            g.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                            g.setColor(683692);
                            g.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                            FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, g);
                            if (GameState.lastLineY + 30 > GameState.screenHeight - 30) {
                                g.drawImage(MainCanvas.updownImage, GameState.screenWidth / 2, GameState.screenHeight - 15, 17);
                            }

                            contactScreen.lastArea = new Region();
                            contactScreen.lastArea.left = 50;
                            contactScreen.lastArea.right = GameState.screenWidth - 70;
                            contactScreen.lastArea.top = GameState.screenHeight - 22;
                            contactScreen.lastArea.bottom = GameState.screenHeight;
                            contactScreen.hitAreas[1] = contactScreen.lastArea;
                            contactScreen.lastArea = new Region();
                            contactScreen.lastArea.left = GameState.screenWidth - 70;
                            contactScreen.lastArea.right = GameState.screenWidth;
                            contactScreen.lastArea.top = GameState.screenHeight - 22;
                            contactScreen.lastArea.bottom = GameState.screenHeight;
                            contactScreen.hitAreas[2] = contactScreen.lastArea;
                    	}
                	} catch (Exception e) {
						System.out.println("DisPlayContent:paint :" + e.toString());
					}

                    break;
                case 17:
                	// Draws the stored message over the dialog image. Only buttons[0] is set, and
                	// both dismissal paths, in pointerReleased and keyPressed, go back to
                	// GameState.returnScreen.
                	DialogView dialogView = MainCanvas.messageScreen;
                    try {
						g.setColor(16777215);
						g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
						g.drawImage(dialogView.dialogImage, GameState.screenWidth / 2, GameState.screenHeight / 2, 3);
						// The x works out to (w - (w - 80)) / 2 = 40 for any width, and 190 is
						// passed as the wrap width.
						BodyTextRenderer.drawWrappedText(dialogView.message, (GameState.screenWidth - (GameState.screenWidth - 80)) / 2, GameState.screenHeight / 2 - 20, 190, g);
						FontBold10Alt.drawText("Trở Lại", BodyTextRenderer.centerOffset("Trở Lại", GameState.screenWidth), GameState.screenHeight / 2 + 43, g);
						FontBold10Alt.drawText("<", GameState.leftBound, GameState.screenHeight / 2 + 43, g);
						FontBold10Alt.drawText(">", GameState.rightBound, GameState.screenHeight / 2 + 43, g);
						GameState.scrollBounds(GameState.screenWidth);
						// The dismiss area is a full-width band from half the height plus 30 to
						// plus 80, which is y 190–240 on a 320-pixel screen and encloses the label
						// drawn at plus 43.
						dialogView.focusArea = new Region();
						dialogView.focusArea.left = 0;
						dialogView.focusArea.right = GameState.screenWidth;
						dialogView.focusArea.top = GameState.screenHeight / 2 + 30;
						dialogView.focusArea.bottom = GameState.screenHeight / 2 + 80;
						dialogView.buttons[0] = dialogView.focusArea;
					} catch (Exception e) {
						System.out.println("MenuMain paint: " + e.getMessage());
					}
					break;
            }
        } catch (Exception e) {
        }
    }
}
