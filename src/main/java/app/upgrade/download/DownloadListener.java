package app.upgrade.download;

/** Listener of an upgrade download; the download's caller attaches one. */
public interface DownloadListener {
}
