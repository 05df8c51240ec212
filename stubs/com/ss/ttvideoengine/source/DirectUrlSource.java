// Stand-in for TTVideoEngine's (video player SDK) source of a video given by URL.
package com.ss.ttvideoengine.source;

import java.util.ArrayList;
import java.util.List;

public class DirectUrlSource {
    private String vid;
    private final List<UrlItem> items = new ArrayList<>();

    public String getVid() {
        return vid;
    }

    public List<UrlItem> getItems() {
        return items;
    }

    public static class Builder {
        private final DirectUrlSource source = new DirectUrlSource();

        public Builder setVid(String vid) {
            source.vid = vid;
            return this;
        }

        public Builder addItem(UrlItem item) {
            source.items.add(item);
            return this;
        }

        public DirectUrlSource build() {
            return source;
        }
    }

    public static class UrlItem {
        private String url;
        private String cacheKey;

        public String getUrl() {
            return url;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public static class Builder {
            private final UrlItem item = new UrlItem();

            public Builder setUrl(String url) {
                item.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                item.cacheKey = cacheKey;
                return this;
            }

            public UrlItem build() {
                return item;
            }
        }
    }
}
