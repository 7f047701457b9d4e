// Stand-in for PRDownloader's PRDownloaderConfig (not served by any registry here): only the database flag (recorded).
package com.downloader;

public class PRDownloaderConfig {
    private final boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        this.databaseEnabled = builder.databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Recorded only: this stand-in does not resume downloads across runs. */
    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }

    public static class Builder {
        private boolean databaseEnabled;

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
