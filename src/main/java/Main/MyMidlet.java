/*
 * Starts the application: startApp loads the "preferences" record store into GameState and copies
 * any saved username and password. It then records this MIDlet in GameState, lets a Base-URL
 * application property replace GameState.baseUrl, and makes a new MainCanvas the current display.
 * pauseApp and destroyApp do nothing.
 */
package Main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameState;
import unnamed.MainCanvas;
import unnamed.PreferenceStore;

public class MyMidlet extends MIDlet
{
    public MyMidlet()
    {

    }

    public void startApp()
    {
        try
        {
            GameState.preferences = new PreferenceStore("preferences");

            try
            {
                // A failure while reading saved credentials is swallowed so startup goes on. The
                // password is copied only when a username is stored.
                if (GameState.preferences.getValue("username") != null)
                {
                    GameState.username = GameState.preferences.getValue("username");
                    GameState.password = GameState.preferences.getValue("password");
                }
            }
            catch (Exception _ex) { }

            GameState.midlet = this;
            // A JAD attribute points the app at another portal address; the built-in one stays
            // otherwise.
            String baseUrl = getAppProperty("Base-URL");
            if (baseUrl != null)
                GameState.baseUrl = baseUrl;
            // The canvas is kept in a static field, so it is shared by every instance of this
            // class.
            canvas = new MainCanvas();
            Display.getDisplay(this).setCurrent(canvas);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void pauseApp()
    {

    }

    public void destroyApp(boolean unconditional)
    {

    }

    public static MainCanvas canvas;
}
