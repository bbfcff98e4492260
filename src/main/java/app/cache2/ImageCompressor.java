/*
 * Shrinks an image file until it is at most 512800 bytes, then decodes the result and asks for
 * storage permissions, handing the bitmap to BitmapSaver for writing. compressFile sets cachePath
 * and the shared bitmap field, and compressImage writes its output into cachePath, so compressFile
 * has to run first. compressImage picks a JPEG quality from the source size, and each pass
 * downscales and rotates by the EXIF orientation.
 */
package app.cache2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.karumi.dexter.Dexter;

import exif.ExifReader;
import exif.ExifReader.ExifTag;

import base.BaseActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressor {
    public String cachePath = "";
    public Bitmap bitmap;

    /**
     * Maps the EXIF Orientation tag to a clockwise angle: 6 gives 90, 8 gives 270, 3 gives 180,
     * and any other value gives 0.
     */
    public static int getExifRotation(String imagePath) {
        if (imagePath != null) {
            int rotation = 0;
            try {
                ExifReader exifReader = imagePath.contains("file://") ? new ExifReader(imagePath.substring(7)) : new ExifReader(imagePath);
                ExifTag orientation = exifReader.getExifAttribute("Orientation");

                // Stays 1, which maps to no rotation, when the tag is absent or its value cannot
                // be parsed.
                int orientationValues = 1; // Default orientation
                if (orientation != null) {
                    try {
                        orientationValues = orientation.getIntValue(exifReader.byteOrder);
                    } catch (NumberFormatException e) {
                    }
                }

                // Convert orientation to rotation angle
                if (orientationValues == 6) {
                    // Rotate 90 degrees clockwise
                    rotation = 90;
                } else if (orientationValues == 8) {
                    // Rotate 270 degrees clockwise
                    rotation = 270;
                } else if (orientationValues == 3) {
                    // Rotate 180 degrees
                    rotation = 180;
                }
            } catch (Exception e) {
            }
            // Any exception while reading EXIF data leaves rotation at 0, so an unreadable file is
            // treated as upright.
            return rotation;
        }
        return 0;
    }

    // Function to save the compressed bitmap after requesting permissions
    public static void saveBitmapWithPermission(Bitmap bitmap, BaseActivity activity) {
        // The check is asynchronous, and BitmapSaver writes the bitmap only once every requested
        // permission is granted.
        Dexter.withActivity(activity)
                .withPermissions(StoragePermissions.getRequiredPermissions())
                .withListener(new BitmapSaver(activity, bitmap))
                .check();
    }

    // Main method to compress the file and save it
    public final void compressFile(File file, BaseActivity activity) {
        cachePath = activity.getCacheDir().getAbsolutePath();
        Environment.getExternalStorageDirectory().toString();
        try {
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // Returns the original path unchanged for a small source, so the decode below may read
            // the same file again.
            String compressedImagePath = compressImage(file.getPath());
            if (compressedImagePath != null) {
                FileInputStream fis = new FileInputStream(compressedImagePath);
                bitmap = BitmapFactory.decodeStream(fis);
                new File(compressedImagePath);
                saveBitmapWithPermission(bitmap, activity);
                fis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Function to compress the image and return the compressed image path
    public final String compressImage(String path) {
        String compressedImagePath = null;
        File file = new File(path);
        if (!file.exists()) {
            return null;
        } else if (file.length() <= 0) {
            return null;
        } else if (file.length() < 512800) {
            return path;
        } else {
            File imageFile = new File(path);
            long fileLength = imageFile.length();
            if (fileLength <= 512800) {
                return path;
            }
            int quality = 80;  // Default quality
            // Larger sources start at lower quality; for example, 2621440 bytes exceeds 2097152
            // but not 3145728, so quality starts at 60.
            if (fileLength > 3145728) {
                quality = 55;
            } else if (fileLength > 2097152) {
                quality = 60;
            } else if (fileLength > 1560576) {
                quality = 65;
            } else if (fileLength > 1048576) {
                quality = 70;
            }

            // Each pass decodes the original file again, so the scale is the same every time and
            // only the quality drops between passes.
            do {
                FileInputStream fis = null;
                FileOutputStream fos = null;
                try {
                    fis = new FileInputStream(path);
                    Bitmap compressedBitmap = BitmapFactory.decodeStream(fis);
                    int width = compressedBitmap.getWidth();
                    int height = compressedBitmap.getHeight();

                    // Scale factor calculation
                    double scaleFactor = 1.41421356237;
                    // The divide by the square root of two is truncated to whole pixels; width
                    // 4000 gives 2828, so scaleX is 0.707 and the pixel area is roughly halved.
                    float scaleX = (float) ((int) (((double) width) / scaleFactor)) / width;
                    float scaleY = (float) ((int) (((double) height) / scaleFactor)) / height;

                    Matrix matrix = new Matrix();
                    matrix.setRotate((float) getExifRotation(path));
                    matrix.postScale(scaleX, scaleY);

                    Bitmap scaledBitmap = Bitmap.createBitmap(compressedBitmap, 0, 0, compressedBitmap.getWidth(), compressedBitmap.getHeight(), matrix, true);

                    File cacheDir = new File(cachePath);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }

                    // A fixed name means each call replaces the previous compressed output in the
                    // cache directory.
                    File outputFile = new File(cacheDir.getAbsolutePath(), "compress_image.jpeg");
                    if (outputFile.exists()) {
                        outputFile.deleteOnExit();  // Schedule the old compressed file for deletion on exit
                        outputFile = new File(cacheDir.getAbsolutePath(), "compress_image.jpeg");
                    }

                    fos = new FileOutputStream(outputFile);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                    fos.flush();
                    fos.close();
                    fis.close();
                    scaledBitmap.recycle();
                    compressedImagePath = outputFile.getAbsolutePath();  // Set the compressed file path

                } catch (Exception e) {
                    // A failed pass sets the path to null, which ends the loop, so compressImage
                    // returns null.
                    compressedImagePath = null;
                } finally {
                    closeQuietly(fis);
                    closeQuietly(fos);
                }
                // For example, a start of 60 gives passes at 60, 55 and 50 until the output is no
                // larger than 512800 bytes.
                quality -= 5;  // Try with lower quality if necessary
            } while (compressedImagePath != null && new File(compressedImagePath).length() > 512800);

            return compressedImagePath;
        }
    }

    /**
     * Used in finally, where the streams may already be closed after a successful pass or still
     * null after an early failure.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
