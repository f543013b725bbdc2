package com.next.funstion;

import android.content.Context;
import android.net.Uri;

import com.next.data.NE_Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NE_Fun_FileTest {

	@Test
	public void contentUriWithoutPathIsCopiedToATempFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Uri uri = Uri.parse("content://com.example.photos/images/42");
		byte[] photo = { 1, 2, 3, 4, 5 };
		shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
		String path = NE_Fun_File.getPathFromURI(context, uri);
		assertTrue(path == null || path.isEmpty());
		path = new NE_Fun_File().getPathFromInputStreamUri(context, uri, "2");
		assertTrue(path.startsWith(NE_Common.SDCARD_TEMP_FILE));
		assertArrayEquals(photo, Files.readAllBytes(new File(path).toPath()));
	}
}
