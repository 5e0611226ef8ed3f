// Stands in for the Facebook SDK's InstrumentData: a crash report, sent through the crash reporter.
package reporting;

public final class CrashReport {
    public enum Type { CrashShield }

    public final Throwable throwable;
    public final Type type;

    public CrashReport(Throwable throwable, Type type, Object extra) {
        this.throwable = throwable;
        this.type = type;
    }

    public void send() {
        CrashReporter.instance().report(throwable);
    }
}
