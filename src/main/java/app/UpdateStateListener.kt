package app

typealias UpdateStateListener = com.google.android.play.core.install.InstallStateUpdatedListener
