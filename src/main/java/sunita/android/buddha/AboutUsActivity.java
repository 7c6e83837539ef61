/*
 * Shows a static about screen without a title bar and returns to the main menu from either the
 * home image or the back key. Both paths finish this activity before starting MainMenuActivity, so
 * it does not stay on the back stack.
 */
package sunita.android.buddha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import sunita.android.buddha.global.Vars;

public class AboutUsActivity extends Activity implements OnClickListener {
	private ImageView _home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_aboutus);
		
		_home			= (ImageView)findViewById(R.id.btn_home);
		_home.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_home:
			// Only the home button changes Vars.read_counter, setting it to 1; the back key leaves
			// it as it was.
			Vars.read_counter = 1;
			finish();
			Intent intent= new Intent(this,MainMenuActivity.class);
			startActivity(intent);
		}
		
	}
	@Override
	public void onBackPressed() {
		finish();
		Intent intent= new Intent(this,MainMenuActivity.class);
		startActivity(intent);
		}

}
