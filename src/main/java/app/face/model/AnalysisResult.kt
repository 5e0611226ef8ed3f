package app.face.model

/**
 * Why an analysis failed. NoNetwork is the NoNetWorkException case the screen checks.
 */
sealed class AnalysisResult {
    open class NoNetWorkException : AnalysisResult()
    /**
     * An is-NoNetWorkException check matches NoNetwork too.
     */
    object NoNetwork : NoNetWorkException()
    object Timeout : AnalysisResult()
    object Idle : AnalysisResult()
    /**
     * NoFaceError, Retry and the others below are classes: compare with is, not ==.
     */
    class NoFaceError : AnalysisResult()
    class ServerError(val code: Int, val msg: String) : AnalysisResult()
    class Retry : AnalysisResult()
    class Unknown(val msg: String) : AnalysisResult()
}
