/*
 * Shows the text passed in the intent's "full_screen_text" extra in a full-screen, untitled
 * window, and hands taps on the bound image to FullScreenClickListener.
 */
package translate.all.language.translatorapp.ui.full;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import translate.all.language.translatorapp.BaseActivity;
import app.ui.binding.ImageTextBinding;
import app.fullscreen.listener.FullScreenClickListener;


public final class FullScreenActivity extends BaseActivity {

	public ImageTextBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before any content is set, so this runs ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		super.onCreate(savedInstanceState);
		binding = ImageTextBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		String text = getIntent().getStringExtra("full_screen_text");

		binding.label.setText(text);

		binding.image.setOnClickListener(new FullScreenClickListener(this));
	}

}
