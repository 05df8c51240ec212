/*
 * Plays one fixed video through TTVideoEngine on a TextureView. The view binding and the engine
 * are both created lazily through EpisodeItem, with indices 0 and 1. onCreate shows the binding
 * and hands the texture view's surface events to a PlayerSurfaceListener. startPlay feeds the
 * engine a direct URL source, and onDestroy releases the engine.
 */
package com.example.syvanix.view;

import app.novel.MultiModeListener;

import ads.mediation.LazyFactory;

import androidx.core.view.ViewCompat;

import app.player.PlayerSurfaceListener;

import carousel.EpisodeItem;

import com.example.syvanix.databinding.ActivityTedtBinding;

import kotlin.Lazy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.shortbox.drama.R;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.DirectUrlSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TedtActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Both delegates build their value on the first getValue call, so no engine exists until
     * something calls getTtVideoEngine.
     */
    public final Lazy bindingDelegate = LazyFactory.lazy(new EpisodeItem(this, 0));
    public final Lazy ttVideoEngineDelegate = LazyFactory.lazy(new EpisodeItem(this, 1));

    @NotNull
    public final TTVideoEngine getTtVideoEngine() {
        return (TTVideoEngine) ttVideoEngineDelegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(((ActivityTedtBinding) bindingDelegate.getValue()).rootView);

        View main = findViewById(R.id.main);
        int overScrollMode = View.OVER_SCROLL_ALWAYS;
        ViewCompat.setOnApplyWindowInsetsListener(main, new MultiModeListener(22));

        ((ActivityTedtBinding) bindingDelegate.getValue()).textureView.setSurfaceTextureListener(new PlayerSurfaceListener(this, 1));

    }

    @Override
    protected void onDestroy() {
        // Checking isInitialized avoids creating an engine only to release it when nothing ever
        // requested one.
        if (ttVideoEngineDelegate.isInitialized()) {
            getTtVideoEngine().release();
        }
        super.onDestroy();
    }

    public final void startPlay() {
        String url = "http://video.example/0476f36480e744b9b4d55cca03d45f8e?auth_key=AUTH_KEY_PLACEHOLDER";
        // A single URL item whose cache key is the MD5 of the full URL string, so the same URL
        // always maps to the same cache entry.
        DirectUrlSource urlSource = new DirectUrlSource.Builder()
                .setVid("v11266g50000ctfpsk7ak5vbtp4jiet0")
                .addItem(new DirectUrlSource.UrlItem.Builder()
                        .setUrl(url)
                        .setCacheKey(TTVideoEngine.computeMD5(url))
                        .build())
                .build();

        // The source is set before play so the engine has something to load.
        getTtVideoEngine().setStrategySource(urlSource);
        getTtVideoEngine().play();
    }
}
