package com.huawei.mobilePartner.business.pcvoice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fixed-size circular FIFO with one writer and one reader, both synchronized on this object. Reads
 * block while it is empty, writes block while it is full, and writes are trimmed when it fills up.
 */
public class BufferPipe
{
    /**
     * The buffer this is using.
     */
    private byte[] buffer;

    /**
     * Position after the last byte written to buffer.
     */
    private int end;

    /**
     * Number of bytes currently in buffer.
     */
    private int count;

    /**
     * Whether this stream has been closed.
     */
    private boolean closed;

    private InputStream in;

    private OutputStream out;
    
    /**
     * Bytes accepted between two trims. 6400 is ten 640-byte frames.
     */
    private int framesCountPerReject;
    
    /**
     * Bytes written since the last trim. Reset to 0 whenever a trim happens.
     */
    private int framesCount;
    
    private int lastFrame;
    
    /**
     * The trim thresholds in write are offsets from getBufferBufferSize(), not from bufferSize, so
     * they only line up when both are the same.
     */
    public BufferPipe(int bufferSize) {
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(
                    "buffer size must be a positive integer");
        }
        buffer = new byte[bufferSize];
        end = 0;
        count = 0;
        closed = false;
        // create the streams
        in = new IS();
        out = new OS();
        
        framesCountPerReject = 6400;
        framesCount = 0;
        lastFrame = 0;
    }

    /**
     * Connect an InputStream to this pipe.
     * 
     * @return An InputStream.
     * @exception IOException
     *                If the pipe is closed.
     */
    public synchronized InputStream getInputStream() throws IOException {
        if (closed) {
            throw new IOException("stream closed");
        }
        return in;
    }

    /**
     * Connect an OutputStream to this pipe.
     * 
     * @return An OutputStream.
     * @exception IOException
     *                If the pipe is closed.
     */
    public synchronized OutputStream getOutputStream() throws IOException {
        if (closed) {
            throw new IOException("stream closed");
        }
        return out;
    }

    /**
     * Close connections to Stream.
     */
    private synchronized void close() {
        // Wakes every blocked reader and writer so that each one sees closed and throws "stream
        // closed".
        if (!closed) {
            notifyAll();
            closed = true;
        }
    }

    /**
     * Read bytes from this pipe.
     * 
     * @param b
     *            Buffer to be filled with bytes from the stream.
     * @param off
     *            Offset to start reading bytes to.
     * @param len
     *            Number of bytes to read.
     * @return Number of bytes actually read.
     * @exception IOException
     *                If the pipe is closed.
     */
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IOException("stream closed");
        }
        if ((off + len > b.length) || (off < 0) || (len < 0)) {
            throw new IllegalArgumentException();
        }
        if (b == null) {
            throw new NullPointerException();
        }
        if (len == 0) {
            return 0;
        }

        // if the buffer is empty, wait until there is stuff in it.
        if (count == 0) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interrupt.
                Thread.currentThread().interrupt();
            }
            if (closed) {
                throw new IOException("stream closed");
            }
        }

        // Only copy as much as is in the stream.
        int toRead;
        if (count < len) {
            toRead = count;
        } else {
            toRead = len;
        }
        // Copy from the buffer into the destination.
        if (count > end) { // Need to wrap around in circular fifo.
            int topBytes = count - end;
            int start = buffer.length - topBytes;
            if (topBytes > toRead) { // Don't go all the way around.
                System.arraycopy(buffer, start, b, off, toRead);
            } else { // Read up until end of buffer, then wrap around start.
                System.arraycopy(buffer, start, b, off, topBytes);
                System.arraycopy(buffer, 0, b, off + topBytes, toRead
                        - topBytes);
            }
        } else { // Normal (non-wrap-around) fifo.
            // No wrap, so the data occupies [end - count, end).
            int start = end - count;
            System.arraycopy(buffer, start, b, off, toRead);
        }
        // Only count moves on a read. The read position is always derived from end and count,
        // never stored.
        count -= toRead;
        // Notify that there is space available now.
        notify();
        return toRead;
    }

    /**
     * Write bytes to the pipe. When the buffer is filling up, part of the
     * data is dropped; otherwise this blocks until all the bytes are written.
     * 
     * @param b
     *            Buffer containing the bytes to write to the pipe.
     * @param off
     *            Offset to start writing bytes from.
     * @param len
     *            Number of bytes to write.
     * @exception IOException
     *                If the pipe is closed.
     */
    public synchronized void write(byte[] b, int off, int len)
            throws IOException {
        if (closed) {
            throw new IOException("stream closed");
        }
        if ((off + len > b.length) || (off < 0) || (len < 0)) {
            throw new IllegalArgumentException();
        }
        if (b == null) {
            throw new NullPointerException();
        }
        if (len == 0) {
            return;
        }
        framesCount = len + framesCount;
        // With a size of 9600, a fill of at least 7800, 3840 or 1920 bytes drops 640, 320 or 160
        // bytes. This happens at most once per 6400 bytes written.
        if ( available() >= (PCVoiceTools.getBufferBufferSize() - 1800) )
        {
            if (framesCount >= this.framesCountPerReject)
            {
                framesCount = 0;
                // The bytes are cut from the tail of this write. If the write is no longer than
                // the cut, the whole write is discarded.
                len = len - PCVoiceTools.getFrameSize();
                if (len <= 0 )
                {
                    return;
                }
            }
        }
        else if ( available() >= (PCVoiceTools.getBufferBufferSize() - 5760) )
        {
            if (framesCount >= this.framesCountPerReject)
            {
                framesCount = 0;
                len = len - PCVoiceTools.getFrameSize()/2 ;
                if (len <= 0 )
                {
                    return;
                }
            }
        }

        else if ( available() >= (PCVoiceTools.getBufferBufferSize() - 7680) )
        {
            if (framesCount >= this.framesCountPerReject)
            {
                framesCount = 0;
                len = len - PCVoiceTools.getFrameSize()/4 ;
                if (len <= 0 )
                {
                    return;
                }
            }
        }

        int freeSpace;
        boolean recurse;
        // If fewer bytes are free than len, this fills what fits, waits for a reader, then
        // recurses with the rest.
        if (buffer.length - count < len) {
            // Need to write out the bytes in multiple blocks.
            freeSpace = buffer.length - count;
            recurse = true;
        } else {
            freeSpace = len;
            recurse = false;
        }

        // Copy as much into buffer as is possible.
        int start = 0;
        // Wrap case: the first part fills up to the end of the array, and the remainder goes to
        // index 0.
        if (end + freeSpace > buffer.length) {
            // In circular fifo, copy in multiple blocks.
            int endBytes = buffer.length - end;
            System.arraycopy(b, off, buffer, end, endBytes);
            int startBytes = freeSpace - endBytes;
            System.arraycopy(b, off + endBytes, buffer, 0, startBytes);
            end = startBytes;
            count += freeSpace;
            start = endBytes + startBytes;
        } else {
            // Copy into into buffer in one block.
            System.arraycopy(b, off, buffer, end, freeSpace);
            end += freeSpace;
            count += freeSpace;
            start = freeSpace;
        }

        // Let people know there is data to read.
        notify();

        // If there was too much data, need to recurse and write the rest out.
        if (recurse) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (closed) {
                throw new IOException("stream closed");
            }
            // The recursive call adds the remaining bytes to framesCount again and can trim them
            // again.
            write(b, off + start, len - start);
        }
    }

    /**
     * Return the number of bytes that you can read without blocking.
     * 
     * @return Number of bytes that can be read.
     * @exception IOException
     *                If the pipe is closed.
     */
    public synchronized int available() throws IOException {
        if (closed) {
            throw new IOException("stream closed");
        }
        return count;
    }

    /**
     * Skip bytes in the pipe.
     * 
     * @param n
     *            Number of bytes to skip.
     * @return Number of bytes skipped.
     */
    private synchronized long skip(long n) {
        if (count < n) {
            long r = count;
            count = 0;
            return r;
        } else {
            count -= n;
            return n;
        }
    }

    /**
     * An InputStream view of this pipe.
     */
    private class IS extends java.io.InputStream {
        public int available() throws IOException {
            return BufferPipe.this.available();
        }

        public void close() {
            BufferPipe.this.close();
        }

        /**
         * mark does nothing: markSupported returns false and reset throws.
         */
        public void mark(int foo) {
        }

        public boolean markSupported() {
            return false;
        }

        public void reset() throws IOException {
            throw new IOException("reset not supported");
        }

        public int read(byte[] b, int off, int len) throws IOException {
            return BufferPipe.this.read(b, off, len);
        }

        public int read(byte[] b) throws IOException {
            return BufferPipe.this.read(b, 0, b.length);
        }

        /**
         * Retries whenever the pipe returns 0 bytes, so it returns only once a byte arrives or the
         * pipe closes.
         */
        public int read() throws IOException {
            byte[] b = new byte[1];
            int c = BufferPipe.this.read(b, 0, 1);
            if (c == 0) {
                return read();
            } else {
                return b[0] & 0xFF;
            }
        }
    }

    /**
     * An OutputStream view of this pipe.
     */
    private class OS extends java.io.OutputStream {
        public void close() throws IOException {
            BufferPipe.this.close();
        }

        /**
         * Nothing to flush, because bytes are readable as soon as write returns.
         */
        public void flush() {
        }

        public void write(byte[] b, int off, int len) throws IOException {
            BufferPipe.this.write(b, off, len);
        }

        public void write(byte[] b) throws java.io.IOException {
            BufferPipe.this.write(b, 0, b.length);
        }

        public void write(int b) throws IOException {
            byte[] c = new byte[1];
            c[0] = (byte) b;
            BufferPipe.this.write(c, 0, 1);
        }
    }
}
