package com.next.data;

import android.content.Context;
import android.os.Environment;

import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NE_CommonTest {

	@Test
	public void saveFolderIsNamedByKeyFolderName() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(NE_Common.getPathToSave(context).endsWith("/Sample Gallery/"));
		new NE_Fun_Pref(context).set("KEY_FOLDERNAME", "My Tattoos");
		String path = NE_Common.getPathToSave(context);
		assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getPath() + "/"));
		assertTrue(path.endsWith("/My Tattoos/"));
		NE_Fun_File.createDefaultFolder();
		assertTrue(new File(path).mkdir());
	}
}
