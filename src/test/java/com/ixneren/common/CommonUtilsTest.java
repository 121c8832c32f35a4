package com.ixneren.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unzipExtractsNestedEntriesIntoFolder() throws Exception {
		File zip = tmp.newFile("pack.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("a.txt"));
			out.write("A".getBytes());
			out.putNextEntry(new ZipEntry("objects/b.txt"));
			out.write("B".getBytes());
		}
		File dir = new File(tmp.getRoot(), "out");
		FileUtils.unzip(zip.getPath(), dir.getPath());
		assertEquals("A", new String(Files.readAllBytes(new File(dir, "a.txt").toPath())));
		assertEquals("B", FileUtils.readFile(FileUtils.joinPath(dir.getPath() + "/", "/objects/b.txt")));
	}

	@Test
	public void formatDurationInBothFormats() {
		long d = 86400000L + 2 * 3600000L + 1000L;
		assertEquals("1d 2h 1s", TimeUtils.formatDuration(d, DurationFormat.SHORT));
		assertEquals("1 day, 2 hours, 1 second", TimeUtils.formatDuration(d, DurationFormat.PRETTY_PRINT));
		assertEquals("0ms", TimeUtils.formatDuration(0, DurationFormat.SHORT));
		assertEquals("15 seconds", TimeUtils.formatDuration(15000, DurationFormat.PRETTY_PRINT));
	}
}
