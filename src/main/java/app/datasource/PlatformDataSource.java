package app.datasource;

import app.image.ImageSource;

/** A platform's data source, which takes the values loaded for it. */
public interface PlatformDataSource extends ImageSource {
}
