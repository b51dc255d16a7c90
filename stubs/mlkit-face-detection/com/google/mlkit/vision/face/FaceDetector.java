// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), not the real code. It hands the work
// to Android's own detector (android.media.FaceDetector): the picture is turned upright and converted to
// RGB 565, and each face it finds (eye midpoint and eye distance) becomes a box of 2 x 2.4 eye distances
// around it. Faces narrower than the minimum face size are dropped. A picture it can't read fails the task.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements java.io.Closeable {
    private static final int MAX_FACES = 5;
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            Bitmap picture = toUprightRgb565(image);
            android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
            int count = new android.media.FaceDetector(picture.getWidth(), picture.getHeight(), MAX_FACES)
                    .findFaces(picture, found);
            List<Face> faces = new ArrayList<>();
            PointF mid = new PointF();
            for (int i = 0; i < count; i++) {
                found[i].getMidPoint(mid);
                float eyes = found[i].eyesDistance();
                Rect box = new Rect(Math.round(mid.x - eyes), Math.round(mid.y - eyes),
                        Math.round(mid.x + eyes), Math.round(mid.y + 1.4f * eyes));
                if (box.width() >= options.minFaceSize * picture.getWidth()) faces.add(new Face(box));
            }
            return Tasks.forResult(faces);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
    }

    private static Bitmap toUprightRgb565(InputImage image) {
        Bitmap source = image.getBitmapInternal();
        if (source == null) {
            byte[] nv21 = image.getMediaImage() != null ? nv21(image.getMediaImage()) : bytes(image.getByteBuffer());
            if (nv21 == null) throw new IllegalArgumentException("No picture in the input image");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null)
                    .compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, jpeg);
            source = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        }
        Matrix turn = new Matrix();
        turn.postRotate(image.getRotationDegrees());
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), turn, true);
        // the platform detector wants RGB 565 and an even width
        return Bitmap.createScaledBitmap(upright, upright.getWidth() & ~1, upright.getHeight(), true)
                .copy(Bitmap.Config.RGB_565, false);
    }

    private static byte[] nv21(Image image) {
        ByteBuffer y = image.getPlanes()[0].getBuffer().duplicate(), u = image.getPlanes()[1].getBuffer().duplicate(),
                v = image.getPlanes()[2].getBuffer().duplicate();
        byte[] out = new byte[y.remaining() + u.remaining() + v.remaining()];
        int ySize = y.remaining(), vSize = v.remaining();
        y.get(out, 0, ySize);
        v.get(out, ySize, vSize);
        u.get(out, ySize + vSize, u.remaining());
        return out;
    }

    private static byte[] bytes(ByteBuffer buffer) {
        if (buffer == null) return null;
        byte[] out = new byte[buffer.remaining()];
        buffer.duplicate().get(out);
        return out;
    }
}
