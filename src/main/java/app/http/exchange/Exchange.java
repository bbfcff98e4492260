/*
 * Ties one call to a codec and its connection, and reports completion and failures back to the
 * call. finish is the single exit: any failure first passes through trackFailure, which updates
 * the connection's counters under its lock, and then call2.k receives the outcome. RequestBodySink
 * and ResponseBodySource wrap the body streams and enforce a declared length, where -1 skips the
 * checks. Each calls finish at most once through its own complete method.
 */
package app.http.exchange;

import ff.d0_2;

import okhttp3.EventListener;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Sink;
import okio.Source;

public final class Exchange {
    public final EventListener eventListener;
    public final d_2 connection;
    public final ff.d_2 codec;
    public final f_2 realConnection;
    public boolean done;
    public final e_2 call2;

    public Exchange(e_2 call, EventListener eventListener, d_2 connection, ff.d_2 codec) {
        this.call2 = call;
        this.eventListener = eventListener;
        this.connection = connection;
        this.codec = codec;
        // Taken from the codec once here; trackFailure asks the codec again rather than using this
        // field.
        this.realConnection = codec.h();
    }

    public final IOException finish(boolean responseDone, boolean requestDone, IOException e) {
        if (e != null) {
            this.trackFailure(e);
        }
        // The two flags are passed on in the opposite order, request first and then response.
        return this.call2.k(this, requestDone, responseDone, e);
    }

    public final d0_2.a_2 readResponseHeaders(boolean responseDone) {
        try {
            try {
                // Makes the IOException handler below legal.
                if (false) {
                    throw (IOException) null;
                }
                d0_2.a_2 builder = this.codec.g(responseDone);
                // The codec may return null; only a non-null builder gets this exchange stored in
                // m.
                if (builder != null) {
                    builder.m = this;
                }
                return builder;
            } catch (IOException e) {
                this.trackFailure(e);
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void trackFailure(IOException e) {
        // The failure reaches connection first, outside any lock; conn's fields are then updated
        // while holding conn.
        this.connection.c(e);
        f_2 conn = this.codec.h();
        e_2 call = this.call2;
        synchronized (conn) {
            if (e instanceof StreamResetException) {
                if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
                    // A refused stream counts only when n, incremented here, goes past 1 (for
                    // example from 1 to 2); then j is set and l incremented.
                    if (++conn.n > 1) {
                        conn.j = true;
                        ++conn.l;
                    }
                } else if (((StreamResetException) e).errorCode != ErrorCode.CANCEL || !call.r) {
                    conn.j = true;
                    ++conn.l;
                }
            } else if ((conn.g != null ? 1 : 0) == 0 || e instanceof ConnectionShutdownException) {
                conn.j = true;
                if (conn.m == 0) {
                    f_2.d(call.c, conn.b, e);
                    ++conn.l;
                }
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Counts the bytes written and fails before writing when they would pass expectedLength.
     */
    public final class RequestBodySink extends ForwardingSink {
        public final long expectedLength;
        public boolean completed;
        public long bytesWritten;
        public boolean closed;

        public RequestBodySink(Sink delegate, long expectedLength) {
            super(delegate);
            this.expectedLength = expectedLength;
        }

        /**
         * Only the first call reports to finish as a request completion; later calls return e
         * unchanged, so a failure after close is not reported twice.
         */
        public final <E extends IOException> E complete(E e) {
            if (this.completed) {
                return e;
            }
            this.completed = true;
            return (E) Exchange.this.finish(false, true, e);
        }

        @Override
        public final void close() {
            try {
                if (this.closed) {
                    return;
                }
                this.closed = true;
                long expected = this.expectedLength;
                // With a known length, closing short fails; for example, 7 of 10 bytes written
                // throws, and that ProtocolException leaves without going through complete.
                if (expected != -1L && this.bytesWritten != expected) {
                    throw new ProtocolException("unexpected end of stream");
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.close();
                    this.complete(null);
                    return;
                } catch (IOException e) {
                    throw this.complete(e);
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public final void flush() {
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.flush();
                    return;
                } catch (IOException e) {
                    // Flush failures are reported through complete, and the exception it returns
                    // is what gets thrown.
                    throw this.complete(e);
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public final void write(Buffer source, long byteCount) {
            try {
                if (this.closed) {
                    throw new IllegalStateException("closed".toString());
                }
                long expected = this.expectedLength;
                // Checked before writing: with 8 bytes written, 5 more and 10 expected, the write
                // fails with "expected 10 bytes but received 13" and nothing is sent.
                if (expected != -1L && this.bytesWritten + byteCount > expected) {
                    StringBuilder message = new StringBuilder();
                    message.append("expected ");
                    message.append(this.expectedLength);
                    message.append(" bytes but received ");
                    message.append(this.bytesWritten + byteCount);
                    throw new ProtocolException(message.toString());
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.write(source, byteCount);
                    // The count grows only after the delegate write succeeds.
                    this.bytesWritten += byteCount;
                    return;
                } catch (IOException e) {
                    throw this.complete(e);
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Tracks bytes read against expectedLength and reports the response as done at end of stream,
     * or as soon as the declared length is reached.
     */
    public final class ResponseBodySource extends ForwardingSource {
        public long totalRead;
        public boolean needsReadEvent;
        public boolean completed;
        public boolean closed;
        public final long expectedLength;

        public ResponseBodySource(Source delegate, long expectedLength) {
            super(delegate);
            this.expectedLength = expectedLength;
            this.needsReadEvent = true;
            // A declared length of 0 completes at once, before any read.
            if (expectedLength == 0L) {
                this.complete(null);
            }
        }

        public final <E extends IOException> E complete(E e) {
            if (this.completed) {
                return e;
            } else {
                this.completed = true;
                // needsReadEvent is cleared by the first read or by a completion without error.
                if (e == null && this.needsReadEvent) {
                    this.needsReadEvent = false;
                }

                return (E) Exchange.this.finish(true, false, e);
            }
        }

        @Override
        public final void close() throws IOException {
            if (!this.closed) {
                this.closed = true;

                try {
                    super.close();
                    this.complete((IOException) null);
                } catch (IOException e) {
                    throw this.complete(e);
                }
            }
        }

        @Override
        public final long read(Buffer sink, long byteCount) {
            try {
                if (this.closed) {
                    throw new IllegalStateException("closed".toString());
                }
                try {
                    long read = delegate().read(sink, byteCount);
                    if (this.needsReadEvent) {
                        this.needsReadEvent = false;
                    }

                    // End of stream completes the body; a later read of -1 calls complete again,
                    // which returns without reporting.
                    if (read == -1L) {
                        this.complete((IOException) null);
                        return -1L;
                    } else {
                        long newTotalRead = this.totalRead + read;
                        long expectedLength = this.expectedLength;
                        if (expectedLength != -1L && newTotalRead > expectedLength) {
                            throw new ProtocolException("expected " + this.expectedLength + " bytes but received " + newTotalRead);
                        } else {
                            this.totalRead = newTotalRead;
                            // Reaching the exact length completes without waiting for end of
                            // stream, for example at 10 of 10 bytes. With length -1 this never
                            // matches, and completion waits for the -1 read.
                            if (newTotalRead == expectedLength) {
                                this.complete((IOException) null);
                            }

                            return read;
                        }
                    }
                } catch (IOException e) {
                    throw this.complete(e);
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
