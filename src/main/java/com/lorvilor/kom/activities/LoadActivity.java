/*
 * Splash screen. onCreate stacks two full-screen images, applies the stored music and sound-effect
 * flags to the audio singletons, and posts a SplashDelayTask after 2000 ms. fadeOutAndProceed
 * fades the top image over 500 ms and posts FadeOutDoneTask after 2000 ms. proceedToNextScreen
 * stores the laid-out size of the root layout and the active player number in the session, then
 * finishes this activity.
 */
package com.lorvilor.kom.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.audio.SoundEffects;
import com.lorvilor.kom.license.LicenseGate;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.ui.BackgroundLoader;

public class LoadActivity extends BaseActivity {

    private ImageView backgroundImage;
    private ImageView splashImage;
    private RelativeLayout layout;

    /**
     * CENTER_CROP with MATCH_PARENT fills the whole layout, cropping the image rather than
     * distorting it.
     */
    private void addFullScreenImage(RelativeLayout layout, ImageView image) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(image, RelativeLayout.LayoutParams.MATCH_PARENT,
                       RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    final void fadeOutAndProceed() {

        // fillAfter keeps the image transparent once the 500 ms fade ends. The follow-up task runs
        // 2000 ms after the start, so 1500 ms after the fade has finished.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0);

        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(fadeOut);
        animation.setDuration(500);
        animation.setFillAfter(true);
        backgroundImage.startAnimation(animation);

        new Handler().postDelayed(new FadeOutDoneTask(this), 2000);
    }

    public void proceedToNextScreen() {

        // Width and height are read from the laid-out root. Before layout they would be 0, so this
        // must run after the view has been measured.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_layout);

        int height = layout.getHeight();
        int width = layout.getWidth();
        AppPreferences prefs = AppPreferences.open(this);
        getSession().setWidth(width);
        getSession().setHeight(height);
        getSession().setActivePlayerNumber(prefs.getActivePlayer());

        if (!LicenseGate.isLicensed()) {
            openActivity(TitleActivity.class);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        backgroundImage = BackgroundLoader.load(this, R.drawable.default_2x);
        splashImage = BackgroundLoader.load(this, R.drawable.abb);
        layout = new RelativeLayout(this);
        // The splash image lies under the background, which fades out to show it.
        addFullScreenImage(layout, splashImage);
        addFullScreenImage(layout, backgroundImage);
        layout.setId(R.id.main_layout);
        setContentView(layout);

        AppPreferences prefs = AppPreferences.open(this);
        boolean musicOn = prefs.isMusicOn();
        boolean soundEffects = prefs.isGameSoundOn();

        // The music flag switches both BackgroundMusic and the music side of SoundEffects so they
        // stay in step. Sound effects are set separately below.
        if (musicOn) {
            BackgroundMusic.getInstance(this).enable();
            SoundEffects.getInstance(this).enableMusic();
        } else {
            BackgroundMusic.getInstance(this).disable();
            SoundEffects.getInstance(this).disableMusic();
        }

        if (soundEffects) {

            SoundEffects.getInstance(this).enableSoundEffects();

        } else {
            SoundEffects.getInstance(this).disableSoundEffects();
        }

        // The splash stays for 2000 ms before SplashDelayTask runs.
        new Handler().postDelayed(new SplashDelayTask(this), 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isSplashScreen() {
        return true;
    }
}
