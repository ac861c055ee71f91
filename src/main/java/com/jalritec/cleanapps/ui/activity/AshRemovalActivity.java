/*
 * Drives one clean at a time: a button picks the mode, startClean routes a bundled raw sound to
 * the speaker or the earpiece and starts a looping vibration, and onDestroy undoes the player, the
 * vibration and the audio mode. mediaPlayer doubles as the busy flag. A back press either leaves
 * directly or hands leaving to the ad listener.
 */
package com.jalritec.cleanapps.ui.activity;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;
import com.lbe.uniads.loader.WaterfallAdsLoader;

import java.io.IOException;

import adsdk.core.AdPopup;
import adsupport.AdHelper;
import app.ui.listener.AshMediaCompletionListener;
import app.ui.listener.AshRemovalAdListener;

/**
 * Speaker clean: plays a low sound and vibrates to shake dust out of the speaker (mode 0) or the
 * earpiece (mode 1). Leaving the screen shows the finish ad first.
 */
public class AshRemovalActivity extends AppCompatActivity {
    public static final String AD_PLACEMENT = "ash_remove_finish_standalone";
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public int cleanMode;
    private AudioManager audioManager;

    /**
     * Guarded so a second call while the activity is already closing does nothing.
     */
    public static void onAdFinished(AshRemovalActivity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ash_removal);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        findViewById(R.id.speaker_button).setOnClickListener(v -> startClean(0));
        findViewById(R.id.earpiece_button).setOnClickListener(v -> startClean(1));
    }

    /** Plays the sound once through the speaker or the earpiece; one mode runs at a time. */
    public void startClean(int mode) {
        if (mediaPlayer != null) {
            return;
        }
        cleanMode = mode;
        // The earpiece takes the sound of a call.
        audioManager.setMode(mode == 1 ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        MediaPlayer player = new MediaPlayer();
        // Attributes must be set before prepare; the voice-communication usage matches the
        // communication mode, so the sound follows the earpiece.
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(mode == 1
                ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA).build());
        try {
            // The URI addresses the raw sound by its numeric resource id within this package.
            player.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ash_sound));
            player.prepare();
        } catch (IOException e) {
            // On a failed prepare the player is released and mediaPlayer stays null, so another
            // tap can retry.
            player.release();
            return;
        }
        player.setOnCompletionListener(new AshMediaCompletionListener(this));
        // Assigned only after a successful prepare, just before playback starts.
        mediaPlayer = player;
        player.start();
        // The pattern is a 0 ms wait, 400 ms on and 200 ms off; repeat index 0 loops it until
        // vibrator.cancel, which onDestroy calls.
        vibrator.vibrate(new long[]{0, 400, 200}, 0);
    }

    @Override
    public void onBackPressed() {
        // With the placement off, back leaves at once; otherwise the back press is consumed and
        // AshRemovalAdListener receives this activity.
        if (!AdHelper.isAdEnabled(AD_PLACEMENT)) {
            super.onBackPressed();
            return;
        }
        WaterfallAdsLoader<AdPopup> loader = (WaterfallAdsLoader<AdPopup>) AdHelper.adsManager.createLoader(AD_PLACEMENT);
        loader.i(this);
        loader.j(new AshRemovalAdListener(this));
        loader.d(0L);
    }

    @Override
    protected void onDestroy() {
        // Nulling after release keeps the busy flag consistent.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        vibrator.cancel();
        // Restores the normal audio mode in case the earpiece mode was set.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        super.onDestroy();
    }
}
