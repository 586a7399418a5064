/*
 * Asks a list of image header parsers, in list order, for an image's EXIF orientation or its image
 * type, and takes the first answer any parser gives. Each question has three entry points, taking
 * a file descriptor rewinder, an InputStream or a ByteBuffer. Each entry point wraps its source in
 * a g_2 or h_2 callback that lets one parser read and then returns the source to its start. The
 * loops in d and h call that callback once per parser and stop at the first result other than -1
 * or UNKNOWN, so every parser that runs reads from the same starting point.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public abstract class a_2 {

    /**
     * Reads an orientation through one parser and returns -1 when that parser cannot tell; d
     * treats -1 as the signal to try the next parser.
     */
    public interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Same role as g_2 for the image type, with UNKNOWN as the no-answer value that h checks.
     */
    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Each parser gets a new buffered stream opened on the descriptor right after rewinding it, so
     * how far one parser reads does not affect the next.
     */
    public static int a(final List parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        // Declared outside the try so the finally can tell whether the stream was
                        // built; if rewindAndGet or the FileInputStream constructor throws, there
                        // is nothing to release.
                        RecyclableBufferedInputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                            arrayPool);
                            return parser.getOrientation(is, arrayPool);
                        } finally {
                            if (is != null) {
                                // Returns the stream's buffer to arrayPool.
                                is.release();
                            }
                            // Rewinds again after each parser, whether it returned or threw, so
                            // the descriptor is at its start for the next parser or for the caller
                            // once an answer is found.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * A null stream gives -1 without consulting any parser.
     */
    public static int b(
            List parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // The parsers read one shared stream in turn, which needs mark/reset; a stream without it
        // is wrapped in a RecyclableBufferedInputStream whose buffer comes from byteArrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the current position so the stream can be reset after each parser reads it.
        is.mark(5 * 1024 * 1024);
        // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes, and under the InputStream contract
        // reset may fail once a parser reads past that many bytes. The copy is needed because the
        // anonymous class can capture only an effectively final variable, and is was reassigned
        // above.
        final InputStream finalIs = is;

        final int orientation =
                d(
                        parsers,
                        new g_2() {
                            @Override
                            public int a(ImageHeaderParser parser) throws IOException {
                                try {
                                    return parser.getOrientation(finalIs, byteArrayPool);
                                } finally {
                                    // Runs whether the parser returns or throws, moving the stream
                                    // back to the mark before the next parser.
                                    finalIs.reset();
                                }
                            }
                        });

        return orientation;
    }

    /**
     * A null buffer gives -1 without consulting any parser.
     */
    public static int c(
            List parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool)
            throws IOException {
        if (byteBuffer == null) {
            return -1;
        }

        final int orientation =
                d(
                        parsers,
                        new g_2() {
                            @Override
                            public int a(ImageHeaderParser parser) throws IOException {
                                try {
                                    return parser.getOrientation(byteBuffer, byteArrayPool);
                                } finally {
                                    // Rewinds after each parser, including on exceptions, so the
                                    // next parser reads the buffer from its start.
                                    ByteBufferUtil.rewind(byteBuffer);
                                }
                            }
                        });

        return orientation;
    }

    /**
     * Returns the first value other than -1. For example, if the first parser gives -1 and the
     * second gives 6, the result is 6 and later parsers are never called. An empty list, or -1
     * from every parser, gives -1, and an IOException from any parser ends the loop and
     * propagates.
     */
    public static int d(List parsers, g_2 reader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            int result = reader.a(parser);

            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Image-type counterpart of a, with the same fresh stream per parser and the same rewind after
     * each; getType takes no pool here.
     */
    public static ImageHeaderParser.ImageType e(
            List parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool)
            throws IOException {
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        RecyclableBufferedInputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                            arrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                is.release();
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * A null stream yields UNKNOWN; wrapping, the mark limit and reset after each parser work as
     * in b.
     */
    public static ImageHeaderParser.ImageType f(
            List parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the current position so the stream can be reset after each parser reads it.
        is.mark(5 * 1024 * 1024);
        final InputStream finalIs = is;

        final ImageHeaderParser.ImageType type =
                h(
                        parsers,
                        new h_2() {
                            @Override
                            public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                                    throws IOException {
                                try {
                                    return parser.getType(finalIs);
                                } finally {
                                    finalIs.reset();
                                }
                            }
                        });

        return type;
    }

    /**
     * Unlike c, this takes no pool because getType receives only the buffer.
     */
    public static ImageHeaderParser.ImageType g(
            List parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final ImageHeaderParser.ImageType type =
                h(
                        parsers,
                        new h_2() {
                            @Override
                            public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                                    throws IOException {
                                try {
                                    return parser.getType(byteBuffer);
                                } finally {
                                    ByteBufferUtil.rewind(byteBuffer);
                                }
                            }
                        });

        return type;
    }

    /**
     * Same first-answer loop as d, with UNKNOWN as the no-answer value; an empty list returns
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(List parsers, h_2 reader)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type = reader.a(parser);

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
