/*
 * Shared string constants: intent extra keys used by the download helpers, a folder path and
 * upload address held as mutable statics, and separators for joining values.
 */
package com.next.funstion;

public class NE_Fun_Dls_Common
{
	/**
	 * Key
	 */

	public final static String FILE_PATH = "filePath";
	/**
	 * FILE_NAME, FOLDER_PATH, URL, TITLE and CLASS_NAME are the extras NE_Fun_Dls_Control puts on
	 * the intent that starts the download service.
	 */
	public final static String FOLDER_PATH = "folderpath";
	public final static String ARRAY_FILE_NAME = "array_file_name";
	public final static String FILE_NAME = "fileName";
	public final static String TITLE = "title";
	public final static String UNZIP_CLASS_NAME = "unzip_class_name";
	public final static String CLASS_NAME = "class_name";
	public final static String URL = "url";
	public static final String ACTIVITY ="activity";
	public static final String ATTACHMENT ="attachment";
	public static final String CONTENT ="content";
	public static final String AUDIO_FOLDER = "audio_folder";
	public static final String FROM_FOLDER="from_folder";
	public static final String TO_FOLDER="to_folder";
	public final static String VIDEO_PATH = "video_path";

	/**
	 * Path
	 */

	public static  String APP_FOLDER_PATH = "";

	/**
	 * Not final, so any code can change it at run time.
	 */
	public static String upload_url = "http://files.example/uploadfile/";

	/**
	 * Separator
	 */
	public final static String separator1 = ";";
	public final static String separator2 = ";;";
	public final static String separator3 = ";;;";
	public final static String new_line = "\n";

	/**
	 * FontColor
	 */
	public final static String COLORBGTITLE_VOCABULARY = "colotbgtitle";

}
