// Stand-in for the Google Play services task (play-services-tasks), which cannot run on this
// machine: the stand-ins finish every call at once, so a task is always complete, with a result or
// an exception.
package com.google.android.gms.tasks;

/** The completed outcome of a call. */
public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with this result. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    /** A task that failed with this exception. */
    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The result; a failure of the given type is thrown as it is, any other wrapped. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            // Other failures are wrapped in a plain RuntimeException here; the real Task wraps
            // them in RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }
}
