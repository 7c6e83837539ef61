package sunita.android.buddha.global;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State the screens share: the shlok being read, its language and last index, the jump list
 * labels, the bookmarks read by DatabaseCommons.getBookmarks and the reading settings.
 */
public class Vars {
	public static int read_counter, read_language, total_count;
	// Labels "0".."33" (Marathi) and "0".."182" (English) for the reader's jump list.
	public static CharSequence[] items = labels(33), items1 = labels(182);
	public static ArrayList<HashMap<String, String>> list_bookmark = new ArrayList<HashMap<String, String>>();
	public static HashMap<String, String> _list_bookmark;
	public static int MarathiFont, EnglishFont, MarathiSize, EnglishSize;

	private static CharSequence[] labels(int last) {
		CharSequence[] labels = new CharSequence[last + 1];
		for (int i = 0; i <= last; i++)
			labels[i] = String.valueOf(i);
		return labels;
	}
}
