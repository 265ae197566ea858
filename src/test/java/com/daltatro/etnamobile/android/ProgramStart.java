/*
 * Runs the program once as a start command rather than as a check. It reports where the
 * BackendServer listens, launches the manifest's launcher activity and idles until the server's
 * settings reach the app. It then walks the screen's view tree to print its texts and renders the
 * decor view into a PNG. Nothing is asserted; only a handshake timeout in waitFor fails it.
 */
package com.daltatro.etnamobile.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.managers.DataManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not a test): starts the back-end stand-in, lets Robolectric start
 * the program from its manifest, waits for the start-up handshake, prints the visible texts of
 * the screen it opens on and writes a screenshot to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart extends BackendTest {

    @Test
    public void start() throws Exception {
        System.out.println("Back-end stand-in at " + server.getBaseUrl() + ", streamers at " + server.getStreamerUrl());
        System.out.println("Application: " + org.robolectric.RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = launch().visible().get();
        // The handshake counts as done once the configurator holds a compatible version code above
        // 0, a value only the server's settings supply.
        waitFor("the start-up handshake", () -> DataManager.getInstance().getApplicationConfigurator()
                .getCompatibleAndroidVersionCode() > 0);
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // Because launch() was followed by visible(), the window is attached and the decor view
        // has a laid-out size. The class's native graphics mode makes draw paint real pixels into
        // this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Prints depth-first, in child order. An empty field's hint is printed in place of its text,
     * marked "field".
     */
    private static void printTexts(View view) {
        // isShown is also false when any ancestor is hidden, so a hidden view skips its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println("  text: " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  field: " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
