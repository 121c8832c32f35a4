/*
 * Starts the app the way the launcher would and saves a picture of the first real screen. It
 * resolves the launch intent to an activity class, drives the splash until it starts its next
 * activity, builds that activity, and draws its decor view into a bitmap written as a PNG.
 */
package com.ixneren.facezchanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as its host does (the manifest's Application, then the launcher activity: the splash, then the home screen it opens) and saves the screen to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the manifest through the package manager rather than being
		// named here, so the test follows whatever activity the manifest declares as the launcher.
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The launcher is the splash; it opens the home screen when its background work ends.
		while ((launch = shadowOf(activity).getNextStartedActivity()) == null) {
			// Polls every 50 ms and idles the main looper so results posted by background work get
			// delivered. If the splash never starts an activity, this loop never ends.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The home screen is built from the intent the splash actually sent, so it gets the same
		// extras the app would pass.
		activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the write fails if the target folder
		// does not exist.
		try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
