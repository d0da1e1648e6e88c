/*
 * Handles key and touch input for a screen that starts in state 2, the only state either handler
 * acts on. The back soft key or a tap inside hitAreas[2] sets MainCanvas.screenState to 10. The
 * confirm key or a tap inside hitAreas[3] sets state to 0, after which both handlers ignore all
 * input.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class MenuScreen
{
	int state;
	Region[] hitAreas;
	Region dialogArea;
	Image confirmImage;
	private int topMargin;
	int leftMargin;

	private void confirm()
	{
		switch (state)
		{
		case 2:
			state = 0;
			break;
		}
	}

	public MenuScreen()
	{
		state = 2;
		// Only entries 2 and 3 are read, and they must hold Regions before the first tap arrives.
		hitAreas = new Region[100];
		topMargin = 40;
		leftMargin = 50;
		try
		{
			// If loading fails, the trace is printed and confirmImage stays null.
			confirmImage = Image.createImage("/Images/strXacNhan.png");
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	private void goBack()
	{
		switch (state)
		{
		case 2:
			MainCanvas.screenState = 10;
			break;
		}
	}

	public final void onKeyPressed(int keyCode)
	{
		switch (state)
		{
		case 2:
			// Key code -6 confirms and -7 goes back.
			if (keyCode == -7)
			{
				goBack();
			}
			else if (keyCode == -6)
			{
				confirm();
			}
			break;
		}
	}

	protected final void onPointerPressed(int xPos, int yPos)
	{
		switch (state)
		{
		case 2:
			// hitAreas[2] is tested first, so a tap inside both areas goes back.
			if (((xPos >= hitAreas[2].left) & (xPos <= hitAreas[2].right)) && (yPos >= hitAreas[2].top && yPos <= hitAreas[2].bottom))
			{
				goBack();
			}
			else if (((xPos >= hitAreas[3].left) & (xPos <= hitAreas[3].right)) && (yPos >= hitAreas[3].top && yPos <= hitAreas[3].bottom))
			{
				confirm();
			}
			break;
		}
	}
}
