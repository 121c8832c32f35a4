package com.ixneren.common.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		server = ReplacementServer.start(tmp.getRoot());
	}

	@Test
	public void remotePrefsFromServerChangeWhatIsRead() throws Exception {
		File conf = new File(tmp.getRoot(), "prefs.example/remoteprefs/face-changer");
		conf.getParentFile().mkdirs();
		Files.write(conf.toPath(), "# config\nlatestExtensionPack = 9\nnoValue\n".getBytes());
		RemotePrefsBase prefs = RemotePrefsHolder.prefs;
		assertEquals(6, prefs.getInt("latestExtensionPack", 6));
		// The app's clock starts near 0; a fetch happens only 12 h after the last one.
		ShadowSystemClock.advanceBy(Duration.ofHours(13));
		new RemotePrefsRefreshThread(prefs, "test").run();
		assertEquals(9, prefs.getInt("latestExtensionPack", 6));
	}

	private static void crash() throws Exception {
		CountDownLatch handedOn = new CountDownLatch(1);
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.countDown());
		try {
			ReflectionHelpers.setStaticField(CrashReporter.class, "handlingCrash", false);
			CrashReporter reporter = new CrashReporter(RuntimeEnvironment.getApplication(),
					"https://app.app-server.example//crash");
			reporter.killProcessOnCrash = false;
			reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
			assertTrue(handedOn.await(20, TimeUnit.SECONDS));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void crashReportReachesServer() throws Exception {
		crash();
		ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
		info.labelRes = 0; // a manifest label given as plain text
		info.nonLocalizedLabel = "Face Changer";
		crash();
		List<String> posted = server.posted("app.app-server.example", "/crash");
		assertEquals(2, posted.size());
		for (String body : posted) {
			String report = URLDecoder.decode(body, "UTF-8");
			assertTrue(report, report.startsWith("t=Face Changer java.lang.IllegalStateException: boom"));
		}
	}

	@Test
	public void remoteLogLineReachesServer() throws Exception {
		Field f = RemoteLogger.class.getDeclaredField("instance");
		f.setAccessible(true);
		RemoteLogger logger = (RemoteLogger) f.get(null);
		// The log folder was made when the class loaded, in an earlier test's storage.
		logger.logFile.getParentFile().mkdirs();
		logger.openWriter(false);
		RemoteLogger.log("hello server");
		new LogSendTask(logger).run();
		List<String> posted = server.posted("app-server.example", "/rlog");
		assertEquals(1, posted.size());
		String log = URLDecoder.decode(posted.get(0), "UTF-8");
		assertTrue(log, log.startsWith("r=#v2,LOG,com.ixneren.facezchanger,1.0\nhello server\n"));
	}
}
