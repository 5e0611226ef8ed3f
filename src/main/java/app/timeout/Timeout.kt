package app.timeout

/** okio's Timeout: a timeout and a deadline, set through timeout(..) and deadlineNanoTime(..). */
typealias Timeout = okio.Timeout
