package updates

typealias UpdateManager = com.google.android.play.core.appupdate.AppUpdateManager
