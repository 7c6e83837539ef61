/*
 * Lists the saved bookmarks and lets the user open or delete one. onCreate loads the bookmark
 * labels from DatabaseCommons. If there are none, a dialog sends the user back to the menu.
 * Otherwise drawList binds the labels to the list. Tapping a row opens a View/Delete dialog. Both
 * choices read the row's id and language from Vars.list_bookmark by list position, then write them
 * into the shared Vars fields that ReadShlokActivity and DatabaseCommons work from.
 */
package sunita.android.buddha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import sunita.android.buddha.db.DatabaseCommons;
import sunita.android.buddha.global.Vars;

public class BookmarksActivity extends Activity implements OnItemClickListener {
	private ImageView _home;
	ListView listView;
	HashMap<String, Object> row;
	/**
	 * Each map holds a single "Shlok" entry, the key the SimpleAdapter in drawList binds to the
	 * row's text view.
	 */
	ArrayList<HashMap<String, Object>> elements = new ArrayList<HashMap<String, Object>>();
	ArrayList<String> list = new ArrayList<String>();
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bookmarks);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		    
	listView	= (ListView)findViewById(R.id.list_bookmark);
		_home = (ImageView) findViewById(R.id.btn_home);
		_home.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				finish();
				Intent intent = new Intent(BookmarksActivity.this,MainMenuActivity.class);
				startActivity(intent);
			}
			
			
		});
		// An empty result takes the dialog path, and drawList is never called. The list stays
		// without an adapter behind the alert, and pressing OK is the only way the dialog leaves.
		list=DatabaseCommons.getAllBookmarks(this);
		if(list.isEmpty()){
			AlertDialog.Builder alert=new AlertDialog.Builder(this);
			alert.setMessage("You don't have any Bookmark.");
			
			alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					finish();
					Intent intent = new Intent(BookmarksActivity.this,MainMenuActivity.class);
					startActivity(intent);
				}
			});
			alert.show();
		}
		else
		{
			 drawList();
		}
			 
	}
	
	public  boolean isOnline() {
	    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	    return networkInfo != null ? true : false;
	}

	private void drawList() {
        
		try{
			// Each label becomes a new one-key map. Rows appear in the order getAllBookmarks
			// returned them, and that order is what positions in onItemClick refer to.
			for(String listString:list){
				 row  = new HashMap<String, Object>();
				 row.put("Shlok", listString);
				 elements.add(row);
			}
			
		}catch(Exception ex){
		}
	 
	 // The from-key array and the to-id array pair up by index, so "Shlok" fills R.id.textView1 in
	 // each layout_bookmark row.
	 SimpleAdapter adapter = new SimpleAdapter
	  (this, elements, R.layout.layout_bookmark, 
	    new String[] { "Shlok"}, 
	    new int[] {R.id.textView1});
	 listView.setAdapter(adapter);
	 listView.setItemsCanFocus(false);
	 listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	 listView.setOnItemClickListener(this);
	 
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
			
			final CharSequence[] items = { "View", "Delete" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				
				switch (item)
				{
				case 0:
					// getBookmarks is called before Vars.list_bookmark is read. The tapped
					// position is then used as an index into that list, so it must be in the same
					// order as the labels shown. The id becomes the reading position, and the lang
					// value picks the language.
					DatabaseCommons.getBookmarks(BookmarksActivity.this);
					
						finish();
						Intent intent = new Intent(BookmarksActivity.this,ReadShlokActivity.class);
						Vars.read_counter = Integer.parseInt(Vars.list_bookmark.get(position).get("id").toString());
						Vars.read_language = Integer.parseInt(Vars.list_bookmark.get(position).get("lang").toString());
						// The last index of the bookmark's language, as the menu sets it.
						Vars.total_count = Vars.read_language == 1 ? 33 : 182;
						startActivity(intent);
						break;
					
				case 1:
						// deleteBookmark receives only the context, so the bookmark's id and
						// language are copied into Vars.read_counter and Vars.read_language first.
						DatabaseCommons.getBookmarks(BookmarksActivity.this);
						Vars.read_counter = Integer.parseInt(Vars.list_bookmark.get(position).get("id").toString());
						Vars.read_language = Integer.parseInt(Vars.list_bookmark.get(position).get("lang").toString());
						DatabaseCommons.deleteBookmark(BookmarksActivity.this);	
						Toast.makeText(getApplicationContext(), "Bookmark Deleted", Toast.LENGTH_SHORT).show();
						finish();
						// Restarting this activity after finishing reloads the bookmark list, so
						// the deleted row disappears. If it was the last one, the empty-list
						// dialog appears.
						Intent intent_delete = new Intent(BookmarksActivity.this,BookmarksActivity.class);
						startActivity(intent_delete);
						
					break;

				default:
					break;
				}
				
			}
		});
			
		AlertDialog alert = builder.create();
		alert.show();}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent= new Intent(this,MainMenuActivity.class);
		startActivity(intent);
		}
}
