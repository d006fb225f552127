/*
 * Shows the app's first screen from the command line. It starts the servers through AppHost and
 * prints the backend address and the seeded doctor's credentials. It then launches and follows the
 * screens, prints the text of the top screen, draws that screen's decor view into a bitmap and
 * writes it out as a PNG.
 */
package com.solveno.doctor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.server.DoctorServer;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): the app with Robolectric as its host.
 * Starts the stand-ins of stubs/ on 127.0.0.1, points the settings at them, opens the launcher
 * activity and the screens it opens, prints the text of the screen on top and saves its
 * screenshot as target/start.png. Not a test: its name keeps it out of mvn -B test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        DoctorServer server = AppHost.startStandIns();
        System.out.println("Backend stand-in: " + server.baseUrl() + " (doctor "
                + DoctorServer.DOCTOR_MOBILE + " / " + DoctorServer.DOCTOR_PASSWORD + ")");
        Activity screen = AppHost.launch();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.print(AppHost.text(screen));

        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the @Config qualifiers fix at
        // 360x640 dp at xhdpi density.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The decor view draws its whole tree into the bitmap through the native graphics mode set
        // on the class.
        decor.draw(new Canvas(bitmap));
        File file = new File("target", "start.png");
        // mkdirs creates target if it is missing, and its result is not checked.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        server.stop();
    }
}
