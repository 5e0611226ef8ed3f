// Stands in for Play services' TaskCompletionSource: completes a pending task with its result.
package tasks;

public class ResultSource {
    public Object result;

    /**
     * Overwrites on a second call; TaskCompletionSource throws once already complete.
     */
    public void setResult(Object result) {
        this.result = result;
    }
}
