/*
 * Turns one NV21 preview frame into a JPEG file cropped to the on-screen guide area, on the worker
 * thread PreviewFrameHandler starts. The frame is compressed to JPEG and decoded to a Bitmap. It
 * is then cropped and rotated from the guide's position as fractions of the preview view's size.
 * On success the result panel is shown; on failure it is hidden, the preview restarts, and
 * EnableCaptureTask restores the controls.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.View;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.camera.CameraActivity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CaptureTask implements Runnable{
    public final PreviewFrameHandler owner;
    public final Camera camera;
    /**
     * Raw preview bytes in NV21 layout, as the YuvImage below assumes; their dimensions must match
     * the camera's current preview size.
     */
    public final byte[] data;

    public CaptureTask(PreviewFrameHandler owner, Camera camera, byte[] data){
        this.owner = owner;
        this.camera = camera;
        this.data = data;
    }

    /**
     * preview 화상자료를 jpeg로 변환하고 안내틀 구역만큼 잘라 파일에 보관한다.또한 그 결과를 전시한다.
     */
    @Override
    public void run() {
        ByteArrayOutputStream os = null;
        BufferedOutputStream out = null;
        try{
                // Frame dimensions come from the camera's current parameters, not from the byte
                // array, so the two must agree.
                Camera.Size size = camera.getParameters().getPreviewSize();
                YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);

                os = new ByteArrayOutputStream();

                // Quality 100 keeps the intermediate JPEG close to the frame before it is decoded
                // back into a Bitmap for cropping.
                image.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, os);

                Bitmap bitmap = BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.size());

                float lowerX = 0;
                float upperX = 0;
                float lowerY = 0;
                float upperY = 0;
                // Each bound is a fraction of the preview view; a guide edge 100 px right of the
                // preview's left in a 1000 px wide preview gives 0.1. Type 1 takes horizontal
                // bounds from the guide view and vertical bounds from the guide image, and other
                // types swap the two sources.
                if(CameraActivity.getCaptureType(owner.overlay) == 1) {
                    lowerX = ((float) CameraActivity.getGuideView(owner.overlay).getLeft() - CameraActivity.getCameraPreview(owner.overlay).getLeft()) /
                            CameraActivity.getCameraPreview(owner.overlay).getWidth();
                    upperX = ((float) CameraActivity.getGuideView(owner.overlay).getRight() - CameraActivity.getCameraPreview(owner.overlay).getLeft()) /
                            CameraActivity.getCameraPreview(owner.overlay).getWidth();
                    lowerY = ((float) CameraActivity.getGuideImage(owner.overlay).getTop()) /
                            CameraActivity.getCameraPreview(owner.overlay).getHeight();
                    upperY = ((float) CameraActivity.getGuideImage(owner.overlay).getBottom()) /
                            CameraActivity.getCameraPreview(owner.overlay).getHeight();
                }else{
                    lowerX = ((float) CameraActivity.getGuideImage(owner.overlay).getLeft() - CameraActivity.getCameraPreview(owner.overlay).getLeft()) /
                            CameraActivity.getCameraPreview(owner.overlay).getWidth();
                    upperX = ((float) CameraActivity.getGuideImage(owner.overlay).getRight() - CameraActivity.getCameraPreview(owner.overlay).getLeft()) /
                            CameraActivity.getCameraPreview(owner.overlay).getWidth();
                    lowerY = ((float) CameraActivity.getGuideView(owner.overlay).getTop()) /
                            CameraActivity.getCameraPreview(owner.overlay).getHeight();
                    upperY = ((float) CameraActivity.getGuideView(owner.overlay).getBottom()) /
                            CameraActivity.getCameraPreview(owner.overlay).getHeight();
                }

                Matrix mat = new Matrix();//bitmap를 조종하기 위한 matrix대상생성
                // Only the angle is chosen here; createBitmap applies the rotation during the crop
                // below.
                if(CameraActivity.getCaptureType(owner.overlay) == 1){
                    mat.postRotate(0);//bitmap를 돌리지 않는다
                }else{
                    if(CameraActivity.getCameraPreview(owner.overlay).frontCamera)
                    mat.postRotate(270);//preview에서 보이고있는 frontCamera의 bitmap를 270도돌려준다
                    else
                        mat.postRotate(90);//preview에서 보이고있는 BackCamera의 bitmap를 90도돌려준다
                }
                Bitmap newBitmap = null;

                int imageW =0;
                int imageH = 0;
                // Crop origin in bitmap pixels. Non-type-1 frames are rotated afterwards, so the Y
                // fractions scale the bitmap width and the X fractions its height: a 1920x1080
                // bitmap with lowerY 0.2 and lowerX 0.1 gives (384, 108).
                if(CameraActivity.getCaptureType(owner.overlay) == 1){
                    imageW = (int)(((float)bitmap.getWidth()) * lowerX);
                    imageH = (int)(((float)bitmap.getHeight()) * lowerY);
                }else{
                    imageW = (int)(((float)bitmap.getWidth()) * lowerY);
                    imageH = (int)(((float)bitmap.getHeight()) * lowerX);
                }

                int imageWidth =0;
                int imageHeight = 0;

                // Crop size uses the same axis pairing, so a Y span of 0.5 on a 1920 px width
                // gives 960. If origin plus size passes the bitmap edge, createBitmap throws and
                // the catch path runs.
                if(CameraActivity.getCaptureType(owner.overlay) == 1){
                    imageWidth = (int)(((float)bitmap.getWidth()) * (upperX - lowerX));
                    imageHeight = (int)(((float)bitmap.getHeight()) * (upperY - lowerY));
                }else{
                    imageWidth = (int)(((float)bitmap.getWidth()) * (upperY - lowerY));
                    imageHeight = (int)(((float)bitmap.getHeight()) * (upperX - lowerX));
                }

                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + imageW);
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + imageH);
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + imageWidth);
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + imageHeight);

                newBitmap = Bitmap.createBitmap(bitmap, imageW, imageH, imageWidth, imageHeight, mat, true);

                //bitmap파일을 출력하기 위한 출력흐름기발생
                File photo = CameraActivity.getOutputFile(owner.overlay);

                out = new BufferedOutputStream(new FileOutputStream(photo));
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                //bitmap의 기억기를 해지한다.
                bitmap.recycle();
                newBitmap.recycle();
                // Because of this return, a success never posts EnableCaptureTask below; the
                // finally block still runs first.
                owner.overlay.runOnUiThread(new ShowPreviewTask(this));
                return;

        }catch(Exception ex){
            ex.printStackTrace();
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + ex.getMessage());
            // Hides the result panel and restarts the preview that PreviewFrameHandler stopped, so
            // capture can be tried again.
            CameraActivity.getResultPanel(owner.overlay).setVisibility(View.GONE);
            CameraActivity.getCameraPreview(owner.overlay).startPreview();
        }finally {
            try {
                //출력흐름 파일출력을 완료한다.
                if (out != null) {
                    out.flush();
                    out.close();
                }
                if (os != null) {
                    os.close();
                }
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
        // Reached only after the catch path; it shows the control panel again and re-enables the
        // preview view on the UI thread.
        owner.overlay.runOnUiThread(new EnableCaptureTask(this));
    }
}
