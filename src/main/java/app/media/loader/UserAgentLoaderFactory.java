/*
 * Uses one Context two ways: as a LoaderFactory it builds a ContextModelLoader with the int 2, and
 * as a UserAgentProvider it returns UserAgentManager's user agent. The one-argument constructor
 * keeps the application context; the two-argument one keeps the context as passed.
 */
package app.media.loader;

import android.content.Context;

import io.bidmachine.UserAgentManager;
import io.bidmachine.rendering.utils.UserAgentProvider;

public final class UserAgentLoaderFactory implements LoaderFactory, UserAgentProvider {
    public final Context context;

    public UserAgentLoaderFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public UserAgentLoaderFactory(Context context, boolean startIdx) {
        this.context = context;
    }

    @Override // app.media.loader.LoaderFactory
    public final ClickListener buildDataFetcher(FeedPagerAdapter multiFactory) {
        return new modelloaders.ContextModelLoader(this.context, 2);
    }

    @Override
    public final String getUserAgent() {
        return UserAgentManager.getUserAgent(this.context);
    }
}
