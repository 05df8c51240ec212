/*
 * Creates a new NovelAdFragment on each call and attaches a fresh Bundle holding the given int
 * under "param2" before returning it.
 */
package app.novel.ui;

import android.os.Bundle;

/**
 * 创建 NovelAdFragment，并以 "param2" 传入参数。
 */
public final class ArgumentFragmentFactory {
    public static NovelAdFragment newInstance(int param2) {
        NovelAdFragment fragment = new NovelAdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param2", param2);
        fragment.setArguments(bundle);
        return fragment;
    }
}
