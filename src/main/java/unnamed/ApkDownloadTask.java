package unnamed;

import com.soldavio.www.service.DownloadService;

/*
 *	title: 新版本安装包下载线程
 */
public class ApkDownloadTask implements Runnable {
	final DownloadService service;
	private String url;

	public ApkDownloadTask(DownloadService service, String url) {
		this.service = service;
		this.url = url;
	}

	@Override
	public void run() {
		service.downloadUpdate(url);
	}
}
