/*
 * Lets the user crop or erase parts of one photo and writes the result to image files that are
 * announced over EventBus. The photo from the arguments is compressed with Luban and shown in
 * backImageView through Glide. About 100 ms after that image is ready, a scaled copy of the
 * full-size decode goes into corpToView for cropping. For erasing, three layers each keep an
 * original, a last-edited base and a working bitmap with its canvas. Touch strokes on the first
 * layer are recorded in the shared paths and brushSizes lists and replayed with a transparent
 * SRC_IN paint that clears the pixels under them. initView must run before the other public
 * methods, because it creates the views, lists and bitmaps they use.
 */
package com.dorrevex.audioreading.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.garribex.common.base.BaseFragment;
import com.garribex.common.utils.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.garribex.common.view.BrushImageView;
import com.garribex.common.view.TouchImageView;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.activity.EditImageActivity;
import com.dorrevex.audioreading.databinding.LayoutEditImageFragmentBinding;
import com.dorrevex.audioreading.event.EditFileApplyEvent;
import com.dorrevex.audioreading.event.EditFileEvent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditImageFragment extends BaseFragment<LayoutEditImageFragmentBinding>  implements View.OnClickListener{
    public static final String IMAGE_PATH = "image_path";
    public static final int RESULT_CODE = 0x11;
    /**
     * Full-size decode of the photo file, not the Luban-compressed copy; resizeBitmapByCanvas2
     * scales it for the crop view.
     */
    Bitmap cropBitmap;
    private Bitmap mCropBitmap;
    /**
     * Counts the first move events of a stroke up to initialDrawingCountLimit; once the limit is
     * reached, a second finger no longer turns the gesture into zoom or pan.
     */
    private int initialDrawingCount;
    private int initialDrawingCountLimit = 20;
    private boolean isMultipleTouchErasing;
    /**
     * Vertical shift subtracted from touch y before mapping it into bitmap space; it is only read
     * after this declaration, so it stays 0 here.
     */
    private int offset = 0;//偏移量
    /**
     * Layer one working bitmap shown in mDrawImg, drawn through canvasMaster; rebuilt from
     * lastEditedBitmap plus the stored paths on every undo.
     */
    private Bitmap bitmapMaster;
    private Canvas canvasMaster;
    private Path drawingPath;
    private int undoLimit = 10;
    /**
     * Starting image of layer one; after setBitMap it holds the possibly downscaled copy returned
     * by resizeBitmapByCanvas.
     */
    private Bitmap originalBitmap;
    /**
     * Layers two and three mirror layer one's fields and are only redrawn from compelete, through
     * UpdateCanvas2 and UpdateCanvas3.
     */
    private Bitmap bitmapMaster2;
    private Canvas canvasMaster2;
    private Bitmap originalBitmap2;
    private Bitmap bitmapMaster3;
    private Canvas canvasMaster3;
    private Bitmap originalBitmap3;
    /**
     * Set during a stroke once any point falls strictly inside the working bitmap; strokes that
     * never touch it are not stored in the history.
     */
    private boolean isTouchOnBitmap;
    private int imageViewWidth;
    private int imageViewHeight;
    private boolean isImageResized;
    /**
     * Mutable base images that the working bitmaps restart from; strokes pushed past the undo
     * limit are burned into them permanently.
     */
    private Bitmap lastEditedBitmap;
    private Bitmap lastEditedBitmap2;
    private Bitmap lastEditedBitmap3;
    /**
     * Brush diameter in screen pixels; the seek bar sets it to progress + 20, so progress 0 gives
     * 20.
     */
    private float brushSize = 21 + 74;
    /**
     * Brush width converted into bitmap pixels for the current zoom, captured at stroke start and
     * stored with the path.
     */
    private int updatedBrushSize;
    /**
     * paths and brushSizes are parallel: entry i of brushSizes is the stroke width for entry i of
     * paths, so every add and remove touches both at the same index.
     */
    public ArrayList<Path> paths;
    private Vector<Integer> brushSizes;
    TouchImageView mDrawImg,mDrawImg2,mDrawImg3;
    BrushImageView mBrushImg;
    /**
     * 0 = idle, 1 = drawing a single-finger stroke, 2 = forwarding a multi-finger gesture to the
     * zoomable view.
     */
    private int MODE = 0;
    private int mScreenWidth;
    private Bitmap mDisplayBitmap, mCacheBitmap;//显示的位图，原图
    private String mPath;
    private ImageView mIvCameraCrop, mDestIv;
    public ImageSaveTask imageSaveTask;
    private PopupWindow mZoomView;
    private int ZOOM_WIDTH;
    private int ZOOM_HEIGHT;
    private View mRootView;//根视图
    /**
     * Either "crop" or "brush"; rotate and compelete branch on it, and it starts as "crop".
     */
    private String mSavePath, optionType = "crop";

    private Bitmap highResolutionOutput;
    private Point mainViewSize;
    TextView tvCount;
    /**
     * Brush-mode rotation in degrees, cycling 0, 90, 180, 270.
     */
    private int angle = 0;

    Photo photo;

    FrameLayout rlImageViewContainer,rlImageViewContainer2;

    PhotoView photoView,photoView2;

    /**
     * Packs the photo, the counter text shown in tvCount and a name suffix into arguments; the
     * suffix is appended to the timestamped brush-mode file names.
     */
    public static EditImageFragment newInstance(Photo photo,String count,String name) {
        Bundle args = new Bundle();
        args.putParcelable("photo", photo);
        args.putString("count", count);
        args.putString("name", name);
        EditImageFragment fragment = new EditImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs about 100 ms after Glide delivers the compressed image. By then backImageView has been
     * measured, so resizeBitmapByCanvas2 can scale cropBitmap to its size before it is handed to
     * corpToView; the cast assumes the view's drawable is a BitmapDrawable.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bitmap bitmap = ((BitmapDrawable) getBinding().backImageView.getDrawable()).getBitmap();
            Log.i("handler-->", bitmap.getWidth() + "+==" + bitmap.getHeight() + "+==" + getBinding().backImageView.getHeight());
            getBinding().corpToView.showImage(resizeBitmapByCanvas2());
            return false;
        }
    });

    /**
     * tvCount is assigned in initView, so this must not be called before the view has been
     * created.
     */
    public void setPhotoCount(String count) {
        Log.i("count---->",count);
        tvCount.setText(count);
    }

    /**
     * Compresses the image at the given path, then loads the compressed file into backImageView
     * and schedules the crop-view setup.
     */
    public void LuBanPhoto(String photo){
        Luban.with(getLifecycleActivity())
                .load(photo)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are skipped by the compressor; the same GIF test in
                        // onSuccess then stops them from being loaded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        if (file.getName().toLowerCase().endsWith(".gif")) {
                            return;
                        }

                        Glide.with(getLifecycleActivity()).asBitmap().load(file).addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                Log.i("glide-->", resource.getWidth() + "==" + resource.getHeight());
                                handler.sendEmptyMessageDelayed(0,100);
                                return false;
                            }
                        }).into(getBinding().backImageView);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    @Override
    protected void initView(View view) {

        mDrawImg = getBinding().drawingImageView;
        mDrawImg2 = getBinding().drawingImageView2;
        mDrawImg3 = getBinding().drawingImageView3;
        mBrushImg = getBinding().brushContainingView;
        rlImageViewContainer = getBinding().rlImageViewContainer;
        photoView = getBinding().photoView;
        rlImageViewContainer2 = getBinding().rlImageViewContainer2;
        photoView2 = getBinding().photoView2;

        photo = getArguments().getParcelable("photo");
        cropBitmap = BitmapFactory.decodeFile(photo.path);
        LuBanPhoto(photo.path);

        // Screen width in pixels; showZoom uses it to place the magnifier at the right edge.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        drawingPath = new Path();

        Display defaultDisplay = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        mainViewSize = new Point();
        defaultDisplay.getSize(mainViewSize);
        mRootView = getLifecycleActivity().getWindow().getDecorView();
        // Magnifier crop window of 116 x 126 dp; on a density-3 screen dip2px gives 348 x 378
        // pixels.
        ZOOM_WIDTH = dip2px(getLifecycleActivity(), 116);
        ZOOM_HEIGHT = dip2px(getLifecycleActivity(), 126);
        View view1 = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_edit_preview, null);
        mZoomView = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mDestIv = view1.findViewById(R.id.preview_img);

        brushSizes = new Vector<>();
        paths = new ArrayList<>();

        // The image container is stretched to the full display height, and that height becomes the
        // bound the layer bitmaps are scaled against.
        rlImageViewContainer.getLayoutParams().height = mainViewSize.y;
        Log.i("mainViewSize--",mainViewSize.y + "");
        imageViewWidth = mainViewSize.x;
        imageViewHeight = rlImageViewContainer.getLayoutParams().height;
        mDrawImg.setOnTouchListener(new OnTouchListener());
        // Starts the brush outline at the centre of the display.
        updateBrush((int) (mainViewSize.x / 2), (int) (mainViewSize.y/2));

        View inflate = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_mark, null, false);
        WindowManager wm = getLifecycleActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        // The mark layout is measured and then laid out at 500 x 720 so that createBitmapFromView
        // has a non-zero size to draw it into.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        inflate.layout(0, 0, 500, 720);

        // Layers one and three start as 500 x 720 bitmaps whose pixels are all zero;
        // getTransparentBitmap turns them into half-opaque black (alpha 127).
        originalBitmap = Bitmap.createBitmap(500,720,Bitmap.Config.ARGB_8888);
        originalBitmap = getTransparentBitmap(originalBitmap,50);
        originalBitmap2 = createBitmapFromView(inflate);
        originalBitmap3= Bitmap.createBitmap(500,720,Bitmap.Config.ARGB_8888);
        originalBitmap3 = getTransparentBitmap(originalBitmap3,50);

        // Each call clears the shared stroke history, so the three calls leave it empty.
        setBitMap();
        setBitMap2();
        setBitMap3();

        Glide.with(getLifecycleActivity()).load(photo.path).into(photoView);
        Glide.with(getLifecycleActivity()).load(photo.path).into(photoView2);

        getBinding().tvUndo.setOnClickListener(this);
        getBinding().layoutDistinguish.setOnClickListener(this);
        getBinding().layoutCrop.setOnClickListener(this);
        getBinding().layoutSize.setOnClickListener(this);
        getBinding().layoutRotate.setOnClickListener(this);
        getBinding().leftImg.setOnClickListener(this);
        getBinding().rightImg.setOnClickListener(this);

        tvCount = getBinding().tvCount;
        tvCount.setText(getArguments().getString("count","0/0"));
        getBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same mapping as setBrushSize: seek progress 0 gives a 20 px brush.
                brushSize = i + 20.0f;
                updateBrushWidth();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Scales cropBitmap to fit backImageView while keeping its aspect ratio, and only ever shrinks
     * it. For example, a 4000 x 3000 photo in a 1080-wide view becomes 1080 x 810 with ratio 0.27.
     * If either target side would exceed the source, the original bitmap is returned unchanged.
     */
    public Bitmap resizeBitmapByCanvas2(){
        float width = cropBitmap.getWidth();
        float height = cropBitmap.getHeight();
        float newWidth, newHeight;
        if(width > height){
            newWidth = getBinding().backImageView.getWidth();
            newHeight = getBinding().backImageView.getWidth() * height / width;
        }else{
            newHeight = getBinding().backImageView.getHeight();
            newWidth = getBinding().backImageView.getHeight() * width / height;
        }
        if(newWidth > width || newHeight > height)
            return cropBitmap;
        Bitmap bitmap = Bitmap.createBitmap((int)newWidth, (int)newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float ratio = newWidth/ width;
        Matrix matrix = new Matrix();
        // In both branches newHeight equals height * ratio, so this offset works out to zero apart
        // from float rounding.
        float ypox = (newHeight - (height * ratio)) / 2f;
        matrix.postTranslate(0f, ypox);
        // preScale after postTranslate means each point is scaled first and then translated.
        matrix.preScale(ratio, ratio);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(cropBitmap, matrix, paint);
        return bitmap;
    }

    /**
     * Crop mode turns the crop view by 90 degrees. Brush mode only rotates photoView; the erasing
     * layers are not turned.
     */
    public void rotate(){
        if(optionType.equals("crop"))//旋转操作
            getBinding().corpToView.rotate90();
        else if(optionType.equals("brush")){
            angle += 90;
            if(angle == 360)
                angle = 0;
            photoView.setRotationTo(angle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_edit_image_fragment;
    }

    public void setOptionType(String option) {
        this.optionType = option;
    }

    /**
     * Makes backImageView visible, cancels any save still running so only one task writes at a
     * time, and starts a new ImageSaveTask.
     */
    public void saveFile(){
        getBinding().backImageView.setVisibility(View.VISIBLE);
        if (imageSaveTask != null && !imageSaveTask.isCancelled()) {
            imageSaveTask.cancel(true);
            imageSaveTask = null;
        }
        imageSaveTask = new ImageSaveTask();
        imageSaveTask.execute();
    }

    /**
     * Same conversion as the seek bar listener; the brush outline is resized, and the new width
     * applies from the next stroke onwards.
     */
    public void setBrushSize(int i) {
        brushSize = i + 20.0f;
        updateBrushWidth();
    }

    /**
     * Crop mode hides the erasing layer, brush outline and photoView, and shows the crop view;
     * brushShow does the reverse.
     */
    public void cropShow() {
        getBinding().drawingImageView.setVisibility(View.GONE);
        getBinding().brushContainingView.setVisibility(View.GONE);
        getBinding().corpToView.setVisibility(View.VISIBLE);
        photoView.setVisibility(View.GONE);
    }

    public void brushShow() {
        getBinding().drawingImageView.setVisibility(View.VISIBLE);
        getBinding().brushContainingView.setVisibility(View.VISIBLE);
        getBinding().corpToView.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the result for the current mode and, on success, posts an EditFileEvent with the file
     * path. Afterwards, if layer one has any stored strokes, they are replayed on layers two and
     * three, whose views are then shown. UpdateCanvas2 also schedules handler2, which saves a
     * second snapshot and posts EditFileApplyEvent. The stroke replay runs in crop mode too.
     */
    public void compelete() {
        FileUtils.getImageCacheDir(getLifecycleActivity());
        String fileType = ".jpg";
        String timestamp = String.valueOf(System.currentTimeMillis());

        // Both file names are built from the current time in milliseconds; the brush file also
        // gets the name argument as a suffix.
        File file = new File(getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),timestamp+ fileType);
        String photoPath = String.valueOf(System.currentTimeMillis()) +getArguments().getString("name");

        File photoFile = new File(getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoPath + fileType);
        if (optionType.equals("crop")) {
            boolean save = ImageUtils.save(getBinding().corpToView.getClipRectImage(), file.getPath(), Bitmap.CompressFormat.JPEG);
            if (save) {
                EventBus.getDefault().post(new EditFileEvent(file.getPath()));
            }
        }else if (optionType.equals("brush")){
            // Brush mode saves what the container currently draws: photo, layers and all, at the
            // container's on-screen size.
            boolean savePhoto = ImageUtils.save(createBitmapFromView(getBinding().rlImageViewContainer), photoFile.getPath(), Bitmap.CompressFormat.JPEG);
            if(savePhoto) {
                EventBus.getDefault().post(new EditFileEvent(photoFile.getPath()));
            }
        }

        if(paths.size() !=0) {
            mDrawImg.setVisibility(View.GONE);
            mDrawImg2.setVisibility(View.VISIBLE);
            UpdateCanvas2();
            rlImageViewContainer2.setVisibility(View.VISIBLE);
            UpdateCanvas3();
        }
    }

    /**
     * For an ImageView backed by a BitmapDrawable, it returns the very bitmap the view holds. Any
     * other view is drawn into a new ARGB_8888 bitmap of its current width and height, so the view
     * must already be laid out with a non-zero size or createBitmap throws.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (null != bitmap) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the temporary canvas once drawing is finished.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    @Override
    public void onDestroyView() {
        // Cancels an unfinished save so it does not keep working on views that are being torn
        // down.
        if (imageSaveTask != null && !imageSaveTask.isCancelled()) {
            imageSaveTask.cancel(true);
            imageSaveTask = null;
        }
        super.onDestroyView();
    }

    /**
     * Fired by UpdateCanvas2 about 100 ms after layers two and three are redrawn; it snapshots the
     * container into a timestamped file and posts EditFileApplyEvent when the save succeeds.
     */
    Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String fileType = ".jpg";
            String photoPath = String.valueOf(System.currentTimeMillis()) +getArguments().getString("name");

            File file = new File(getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoPath + fileType);

            boolean savePhoto = ImageUtils.save(createBitmapFromView(getBinding().rlImageViewContainer), file.getPath(), Bitmap.CompressFormat.JPEG);
            if(savePhoto) {
                EventBus.getDefault().post(new EditFileApplyEvent(file.getPath()));
            }
            return false;
        }
    });

    /**
     * 将图片所有像素的透明度设为给定的百分比
     * @param sourceImg 原图
     * @param number 不透明度百分比
     * @return 新的位图
     */
    public static Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
        // Builds a new bitmap with the same RGB values and one alpha value. For example, number =
        // 50 gives 50 * 255 / 100 = 127 with integer division, so every pixel gets alpha 0x7F.
        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg.getWidth(), sourceImg.getHeight());// 获得图片的ARGB值
        number = number * 255 / 100;
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (number << 24) | (argb[i] & 0x00ffffff);// 修改最高2位的值
        }
        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
        return sourceImg;
    }

    /**
     * Rebuilds layer one: it recycles the old working bitmap, downsizes originalBitmap, and keeps
     * a mutable copy as the undo base. It also paints the original into a fresh working bitmap and
     * clears the shared stroke history, which layers two and three also use.
     */
    public void setBitMap(){
        isImageResized = false;
        if(bitmapMaster != null){
            bitmapMaster.recycle();
            bitmapMaster=null;
        }
        canvasMaster = null;
        // resizeBitmapByCanvas may return the same object, so originalBitmap is either replaced by
        // a scaled copy or left as is.
        originalBitmap = resizeBitmapByCanvas();
        // The copy is mutable so that UpdateLastEiditedBitmapForUndoLimit can later draw strokes
        // into it.
        lastEditedBitmap=originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmapMaster= Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvasMaster = new Canvas(bitmapMaster);
        canvasMaster.drawBitmap(originalBitmap, 0, 0, null);
        mDrawImg.setImageBitmap(bitmapMaster);
        resetPathArrays();
        mDrawImg.setPan(false);
        mBrushImg.invalidate();
    }

    /**
     * Same rebuild as setBitMap for layer two, whose source is the snapshot of the mark layout.
     */
    public void setBitMap2(){
        isImageResized = false;
        if(bitmapMaster2 != null){
            bitmapMaster2.recycle();
            bitmapMaster2=null;
        }
        canvasMaster2 = null;
        originalBitmap2 = resizeBitmapByCanvas3();
        lastEditedBitmap2=originalBitmap2.copy(Bitmap.Config.ARGB_8888, true);
        bitmapMaster2= Bitmap.createBitmap(originalBitmap2.getWidth(), originalBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        canvasMaster2 = new Canvas(bitmapMaster2);
        canvasMaster2.drawBitmap(originalBitmap2, 0, 0, null);
        mDrawImg2.setImageBitmap(bitmapMaster2);
        resetPathArrays();
        mDrawImg2.setPan(false);
        mBrushImg.invalidate();
    }

    /**
     * Same fit-and-shrink rule as resizeBitmapByCanvas, applied to layer two's source. With 500 x
     * 720 and a container 1920 high, newWidth is 1333, which is wider than the source, so the
     * original is returned and isImageResized stays false.
     */
    public Bitmap resizeBitmapByCanvas3(){
        float width = originalBitmap2.getWidth();
        float height = originalBitmap2.getHeight();
        float newWidth, newHeight;
        if(width > height){
            newWidth = imageViewWidth;
            newHeight = imageViewWidth  * height / width;
        }else{
            newHeight = imageViewHeight;
            newWidth = imageViewHeight * width / height;
        }
        if(newWidth > width || newHeight > height)
            return originalBitmap2;
        Bitmap bitmap = Bitmap.createBitmap((int)newWidth, (int)newHeight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float ratio = newWidth/ width;
        Matrix matrix = new Matrix();
        float ypox = (newHeight - (height * ratio)) / 2f;
        matrix.postTranslate(0f, ypox);
        matrix.preScale(ratio, ratio);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(originalBitmap2, matrix, paint);
        isImageResized = true;
        return bitmap;
    }

    /**
     * Resets layer two to its base, replays every stored layer-one stroke with its own width, and
     * then schedules handler2 to save the container snapshot.
     */
    public void UpdateCanvas2(){
        canvasMaster2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvasMaster2.drawBitmap(lastEditedBitmap2, 0, 0, null);
        for(int i = 0; i < paths.size(); ++i){
            int updatedBrushSize = brushSizes.get(i);

            Paint temp = new Paint();
            temp.setColor(Color.TRANSPARENT);
            temp.setStrokeWidth(updatedBrushSize);
            temp.setStyle(Paint.Style.STROKE);
            temp.setAntiAlias(true);
            temp.setStrokeJoin(Paint.Join.ROUND);
            temp.setStrokeCap(Paint.Cap.ROUND);
            // With a fully transparent source colour, SRC_IN leaves zero alpha wherever the stroke
            // covers, so the stroke erases those pixels.
            temp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvasMaster2.drawPath(paths.get(i), temp);
        }
        mDrawImg2.invalidate();
        handler2.sendEmptyMessageDelayed(0,100);
    }

    /**
     * Same rebuild as setBitMap for layer three.
     */
    public void setBitMap3(){
        isImageResized = false;
        if(bitmapMaster3 != null){
            bitmapMaster3.recycle();
            bitmapMaster3=null;
        }
        canvasMaster3 = null;
        originalBitmap3 = resizeBitmapByCanvas4();
        lastEditedBitmap3=originalBitmap3.copy(Bitmap.Config.ARGB_8888, true);
        bitmapMaster3= Bitmap.createBitmap(originalBitmap3.getWidth(), originalBitmap3.getHeight(), Bitmap.Config.ARGB_8888);
        canvasMaster3 = new Canvas(bitmapMaster3);
        canvasMaster3.drawBitmap(originalBitmap3, 0, 0, null);
        mDrawImg3.setImageBitmap(bitmapMaster3);
        resetPathArrays();
        mDrawImg3.setPan(false);
        mBrushImg.invalidate();
    }

    /**
     * Same fit-and-shrink rule as resizeBitmapByCanvas, applied to layer three's source.
     */
    public Bitmap resizeBitmapByCanvas4(){
        float width = originalBitmap3.getWidth();
        float height = originalBitmap3.getHeight();
        float newWidth, newHeight;
        if(width > height){
            newWidth = imageViewWidth;
            newHeight = imageViewWidth  * height / width;
        }else{
            newHeight = imageViewHeight;
            newWidth = imageViewHeight * width / height;
        }
        if(newWidth > width || newHeight > height)
            return originalBitmap3;
        Bitmap bitmap = Bitmap.createBitmap((int)newWidth, (int)newHeight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float ratio = newWidth/ width;
        Matrix matrix = new Matrix();
        float ypox = (newHeight - (height * ratio)) / 2f;
        matrix.postTranslate(0f, ypox);
        matrix.preScale(ratio, ratio);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(originalBitmap3, matrix, paint);
        isImageResized = true;
        return bitmap;
    }

    /**
     * Resets layer three to its base and replays the stored strokes; unlike UpdateCanvas2, it
     * schedules no save.
     */
    public void UpdateCanvas3(){
        canvasMaster3.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvasMaster3.drawBitmap(lastEditedBitmap3, 0, 0, null);
        for(int i = 0; i < paths.size(); ++i){
            int updatedBrushSize = brushSizes.get(i);

            Paint temp = new Paint();
            temp.setColor(Color.TRANSPARENT);
            temp.setStrokeWidth(updatedBrushSize);
            temp.setStyle(Paint.Style.STROKE);
            temp.setAntiAlias(true);
            temp.setStrokeJoin(Paint.Join.ROUND);
            temp.setStrokeCap(Paint.Cap.ROUND);
            temp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvasMaster3.drawPath(paths.get(i), temp);
        }
        mDrawImg3.invalidate();
    }

    /**
     * Drops the newest stroke and its width, then rebuilds layer one from its base. Strokes
     * already merged into the base by the undo limit cannot be undone, and an empty history does
     * nothing.
     */
    public void undo(){
        int updatedDrawingPathCount = paths.size();
        if(updatedDrawingPathCount == 0)
            return;
        if(updatedDrawingPathCount == 0)
            return;
        else{
            paths.remove(updatedDrawingPathCount - 1);
            brushSizes.remove(updatedDrawingPathCount - 1);
            UpdateCanvas();
        }
    }

    //添加路径
    private  void addDrawingPathToArrayList() {
        if (paths.size() >= undoLimit) {
            UpdateLastEiditedBitmapForUndoLimit();
            paths.remove(0);
            brushSizes.remove(0);
        }

        brushSizes.add(updatedBrushSize);

        paths.add(drawingPath);
        // A fresh Path is needed so the next stroke does not extend the one just stored.
        drawingPath = new Path();
    }

    /**
     * Scales originalBitmap to fit imageViewWidth or imageViewHeight, keeping its aspect ratio,
     * and sets isImageResized only when it actually shrinks. For example, 2000 x 1000 with
     * imageViewWidth 1080 gives 1080 x 540 and ratio 0.54.
     */
    public Bitmap resizeBitmapByCanvas(){
        float width = originalBitmap.getWidth();
        float height = originalBitmap.getHeight();
        float newWidth, newHeight;
        if(width > height){
            newWidth = imageViewWidth;
            newHeight = imageViewWidth  * height / width;
        }else{
            newHeight = imageViewHeight;
            newWidth = imageViewHeight * width / height;
        }
        if(newWidth > width || newHeight > height)
            return originalBitmap;

        Bitmap bitmap = Bitmap.createBitmap((int)newWidth, (int)newHeight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float ratio = newWidth/ width;
        Matrix matrix = new Matrix();
        float ypox = (newHeight - (height * ratio)) / 2f;
        matrix.postTranslate(0f, ypox);
        matrix.preScale(ratio, ratio);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(originalBitmap, matrix, paint);

        isImageResized = true;
        return bitmap;
    }

    /**
     * Clears both parallel lists together so they stay index-aligned.
     */
    public void resetPathArrays(){
        paths.clear();
        brushSizes.clear();
    }

    public void resetRedoPathArrays(){
    }

    //处理堆栈溢出
    public void UpdateLastEiditedBitmapForUndoLimit(){
        Canvas canvas = new Canvas(lastEditedBitmap);
        Canvas canvas2 = new Canvas(lastEditedBitmap2);
        Canvas canvas3 = new Canvas(lastEditedBitmap3);
        for(int i = 0; i < 1; ++i){
            int updatedBrushSize = brushSizes.get(i);

            Paint temp = new Paint();
            temp.setColor(Color.TRANSPARENT);
            temp.setStrokeWidth(updatedBrushSize);
            temp.setStyle(Paint.Style.STROKE);
            temp.setAntiAlias(true);
            temp.setStrokeJoin(Paint.Join.ROUND);
            temp.setStrokeCap(Paint.Cap.ROUND);
            temp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawPath(paths.get(i), temp);
            canvas2.drawPath(paths.get(i), temp);
            canvas3.drawPath(paths.get(i), temp);
        }
    }

    /**
     * Rebuilds layer one from its base plus every stored stroke. This both undoes the last stroke
     * and discards a stroke that was interrupted before being stored.
     */
    public void UpdateCanvas(){
        canvasMaster.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvasMaster.drawBitmap(lastEditedBitmap, 0, 0, null);
        for(int i = 0; i < paths.size(); ++i){
            int updatedBrushSize = brushSizes.get(i);

            Paint temp = new Paint();
            temp.setColor(Color.TRANSPARENT);
            temp.setStrokeWidth(updatedBrushSize);
            temp.setStyle(Paint.Style.STROKE);
            temp.setAntiAlias(true);
            temp.setStrokeJoin(Paint.Join.ROUND);
            temp.setStrokeCap(Paint.Cap.ROUND);
            temp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvasMaster.drawPath(paths.get(i), temp);
        }
        mDrawImg.invalidate();
    }

    /**
     * The outline radius is half the diameter: a 95 px brush gives 47.5.
     */
    public  void updateBrushWidth(){
        mBrushImg.width =  brushSize / 2;
        mBrushImg.invalidate();
    }

    /**
     * Moves the outline vertically by the change between this fragment's offset and the one the
     * brush view last used.
     */
    public  void updateBrushOffset(){
        float diff = this.offset - mBrushImg.offset;
        mBrushImg.centery += diff;
        mBrushImg.offset = offset;
        mBrushImg.invalidate();
    }

    //更新笔刷的位置
    public  void updateBrush(float x, float y){

        mBrushImg.offset = offset;
        mBrushImg.centerx = (float) (x);
        mBrushImg.centery = (float) (y);
        mBrushImg.width =  brushSize / 2;
        mBrushImg.invalidate();
    }

    /**
     * Both getters delegate to the zoomable view; moveToPoint and lineToPoint use them to convert
     * touch coordinates into bitmap pixels.
     */
    public float getImageViewZoom(){
        return mDrawImg.getCurrentZoom();
    }

    public PointF getImageViewTranslation(){
        return mDrawImg.getTransForm();
    }

    /**
     * Draws the whole stroke so far onto layer one after each move. Drawing the cumulative path
     * again is harmless, because the erase paint only clears pixels.
     */
    private void drawOnTouchMove(){
        Paint temp = new Paint();

        temp.setColor(Color.TRANSPARENT);
        temp.setStrokeWidth(updatedBrushSize);
        temp.setStyle(Paint.Style.STROKE);
        temp.setAntiAlias(true);
        temp.setStrokeJoin(Paint.Join.ROUND);
        temp.setStrokeCap(Paint.Cap.ROUND);
        temp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvasMaster.drawPath(drawingPath, temp);
        mDrawImg.invalidate();

    }

    /**
     * Starts a new stroke in bitmap coordinates, dividing by the zoom so the stroke keeps the
     * on-screen brush width. For example, with zoom 2, translation x -100, touch x 300 and
     * brushSize 95, the stroke starts at x 200 with width (int) 47.5 = 47.
     */
    private void moveToPoint(float x, float y){

        float imageViewZoom = getImageViewZoom();

        y-=offset;

        PointF translation = getImageViewTranslation();
        float xPos =(float) ((x - translation.x) / (float)imageViewZoom);
        float yPos = (float) ((y - translation.y) / (float)imageViewZoom);

        drawingPath.moveTo((int) xPos,(int)yPos);

        updatedBrushSize = (int) (brushSize / imageViewZoom);
    }

    /**
     * Extends the stroke to the touch point converted into bitmap pixels, while counting early
     * moves toward the point where multi-touch no longer switches to pan.
     */
    private void lineToPoint(Bitmap resultBitmap,float x, float y){

        if(initialDrawingCount < initialDrawingCountLimit){
            initialDrawingCount++;
            if(initialDrawingCount == initialDrawingCountLimit)
                isMultipleTouchErasing = true;
        }

        float imageViewZoom = getImageViewZoom();

        y-=offset;

        PointF translation = getImageViewTranslation();
        int xPos = (int) ((x - translation.x) / (float)imageViewZoom);
        int yPos = (int) ((y - translation.y) / (float)imageViewZoom);

        // The bounds test is strict, so a point exactly on the left or top edge (0) does not count
        // as touching the bitmap.
        if(isTouchOnBitmap == false){
            if((xPos > 0 && xPos < resultBitmap.getWidth())&&(yPos > 0 && yPos <resultBitmap.getHeight()))
                isTouchOnBitmap = true;
        }

        drawingPath.lineTo(xPos, yPos);

    }

    /**
     * Routes touches on layer one. A single finger, or any number once a stroke has passed 20
     * moves, draws; otherwise the event goes to the zoomable view for zoom and pan. It returns
     * true, so every event is consumed here.
     */
    private class OnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            float x = 0;
            float y = 0;

            final int action = event.getAction();
            if (event.getPointerCount() == 1 || isMultipleTouchErasing) {
                if (action == MotionEvent.ACTION_DOWN) {

                    isTouchOnBitmap = false;
                    // The down event is also passed to the zoomable view so it has a start point
                    // if the gesture becomes a pinch or pan.
                    mDrawImg.onTouchEvent(event);
                    MODE = 1;
                    initialDrawingCount = 0;
                    isMultipleTouchErasing = false;
                    moveToPoint(event.getX(), event.getY());

                    x = event.getX();
                    y = event.getY();

                    updateBrush(x, y);
                    showZoom((int) event.getX(), (int) event.getY());
                } else if (action == MotionEvent.ACTION_MOVE) {

                    if (MODE == 1) {

                        x = event.getX();
                        y = event.getY();

                        updateBrush(x, y);

                        lineToPoint(bitmapMaster, x, y);

                        drawOnTouchMove();
                        showZoom((int) event.getX(), (int) event.getY());
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {

                    if (MODE == 1) {

                        // Only strokes that crossed the bitmap are added to the undo history.
                        if (isTouchOnBitmap)
                            addDrawingPathToArrayList();
                    }
                    isMultipleTouchErasing = false;
                    initialDrawingCount = 0;
                    MODE = 0;
                }
            } else {
                // A second finger arriving early cancels the stroke in progress. Layer one is
                // rebuilt from history, which erases the partial stroke, and the path is cleared.
                if (initialDrawingCount > 0) {

                    UpdateCanvas();
                    drawingPath.reset();

                    initialDrawingCount = 0;
                }
                mDrawImg.onTouchEvent(event);
                MODE = 2;
            }

            // Any lift ends drawing mode and hides the magnifier.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    MODE = 0;
                    mZoomView.dismiss();
            }

            return true;
        }
    }

    /**
     * Same brush-size mapping as the seek bar listener in initView: progress + 20.
     */
    private class OnSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            brushSize = i + (float) 20.0;
            updateBrushWidth();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * 给组件出现一个动画
     * @param target 动画目标
     * @param xValue 开始与结束位置的偏移量
     * @param yValue 开始与结束位置的偏移量
     * @param time   动画运行的时间
     */
    public void setAnimation(View target, int xValue, int yValue, int time) {
        //在x轴上偏移
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "translationX", xValue);
        //在y轴上偏移
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(target, "translationY", yValue);
        AnimatorSet set = new AnimatorSet();
        set.play(anim1).with(anim2);//两个动画同时开始
        set.setDuration(time);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * Rounds dp to the nearest pixel for positive values. For example, 116 dp at density 3 gives
     * 348.5 + 0.5, which truncates to 348.
     */
    public int dip2px(Context context, float dipValue){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    //获取图片容器的绘图缓存
    private void makeHighResolutionOutput() {
        rlImageViewContainer.setDrawingCacheEnabled(true);
        highResolutionOutput = rlImageViewContainer.getDrawingCache();
    }

    /**
     * Returns straight away when no path was saved; otherwise it also just returns.
     */
    private void goCompletePage() {
        if (mSavePath == null ) return;
    }

    /**
     * 异步 裁剪并保存图片
     */
    private class ImageSaveTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            makeHighResolutionOutput();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                mSavePath = savePhoto(getBinding().cropPre.getCroppedImage());

                // The event is posted from the background thread as soon as the file is written.
                EventBus.getDefault().post(new EditFileEvent(mSavePath));
                return Boolean.TRUE;
            } catch (final Exception e) {
                return Boolean.FALSE;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            Log.i("onPostExecute-->",aBoolean.toString());
            // Clears the field only if no newer task replaced this one.
            if (imageSaveTask == this) {
                imageSaveTask = null;
            }
            if (aBoolean){
                goCompletePage();
            }

        }
    }

    /**
     * Called from doInBackground. On API levels above Q, the file goes to the app-specific
     * directory; otherwise it goes to external storage root. After writing, it registers the file
     * with MediaStore and asks the media scanner to pick it up. When writing fails, the failure is
     * shown as a toast and the IOException is rethrown.
     */
    public String savePhoto(Bitmap bmp) throws IOException {
        // cropImage is called first so that cropImageView shows the bitmap being saved. Because
        // SDK_INT must be greater than Q, API 29 itself still writes to the external storage root.
        cropImage(bmp);
        String name = new Date().getTime() + "";
        String filePath = Environment.getExternalStorageDirectory().getPath();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            filePath = getLifecycleActivity().getExternalFilesDir(null).getAbsolutePath();
        }
        File file = new File(filePath, name + ".jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // The JPEG is written at quality 100; a failure while writing or closing the stream
            // reaches the catch below.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getLifecycleActivity().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            getLifecycleActivity()
                    .sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
            throw e;
        }
        Log.i("file--->", file.getPath());
        return file.getPath();
    }

    /**
     * 裁剪
     *
     * @param bitmap 原图
     */
    private void cropImage(Bitmap bitmap) {
        // The ratios built from backImageView's edges feed only the log lines. The lasting effect
        // is that the bitmap is shown in cropImageView, posted to the UI thread because this runs
        // inside doInBackground.
        float top = getBinding().backImageView.getTop();
        float left = getBinding().backImageView.getRight()+20;
        float bottom = getBinding().backImageView.getBottom();

        Log.i("mCropBitmap-->",top+"=="+left+"===>"+bottom);
        float startRatio = 20.0f / getBinding().layoutContent.getWidth();
        float topRatio = top / getBinding().layoutContent.getHeight();
        float right = left / getBinding().layoutContent.getWidth();
        float bottomRatio = bottom / getBinding().layoutContent.getBottom();
        Log.i("mCropBitmap-->",bitmap.getWidth()+"==="+bitmap.getHeight()+"==="+startRatio+"==="+topRatio+"==>"+right+"===>"+bottomRatio);
        Log.i("size-->",getBinding().backImageView.getWidth()+"==="+getBinding().backImageView.getHeight());
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBinding().cropImageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * 显示图片放大镜
     */
    private void showZoom(int x, int y) {
        // 方法在一个window中检索最上面的view，绘制图像缓存，这就像一个快照或拍照一样。
        mRootView.setDrawingCacheEnabled(true);
        mCacheBitmap = mRootView.getDrawingCache();
        if (mCacheBitmap == null) return;

        int startX = 0;
        int startY = 0;
        if (x + ZOOM_WIDTH > mCacheBitmap.getWidth()) {
            if (x + ZOOM_WIDTH / 2 > mCacheBitmap.getWidth()) {
                startX = mCacheBitmap.getWidth() - ZOOM_WIDTH;
            } else {
                startX = x - ZOOM_WIDTH / 2;
            }
        } else {
            if (x - ZOOM_WIDTH / 2 <= 0) {
                startX = 0;
            } else {
                startX = x - ZOOM_WIDTH / 2;
            }
        }

        if (y + ZOOM_HEIGHT > mCacheBitmap.getHeight()) {
            if (y + ZOOM_HEIGHT / 2 > mCacheBitmap.getHeight()) {
                startY = mCacheBitmap.getHeight() - ZOOM_HEIGHT;
            } else {
                startY = y - ZOOM_HEIGHT / 2;
            }
        } else {
            if (y - ZOOM_HEIGHT / 2 <= 0) {
                startY = 0;
            } else {
                startY = y - ZOOM_HEIGHT / 2;
            }
        }
        // Skips the update when the window would run past the snapshot, since createBitmap would
        // throw for an out-of-range region.
        if (startY + ZOOM_HEIGHT > mCacheBitmap.getHeight() || startX + ZOOM_WIDTH > mCacheBitmap.getWidth() ||
                startY > mCacheBitmap.getHeight() || startX > mCacheBitmap.getWidth()) {
            return;
        }

        // 创建位图
        mDisplayBitmap = Bitmap.createBitmap(mCacheBitmap, startX, startY, ZOOM_WIDTH, ZOOM_HEIGHT);
        mDestIv.setImageBitmap(mDisplayBitmap);

        int paddingTop = dip2px(getLifecycleActivity(), 16 + 6);
        int paddingLeft = dip2px(getLifecycleActivity(), 16 + 6);
        int flat = 0;
        // When the touch is in the top-left area, about 138 x 148 dp, the popup moves to the right
        // side of the screen; otherwise it sits 22 dp from the left. It is always 22 dp from the
        // top.
        if (x <= dip2px(getLifecycleActivity(), 16 + 122) && y <= dip2px(getLifecycleActivity(), 16 + 132)) {
            flat = mScreenWidth - dip2px(getLifecycleActivity(), 16 + 122);
        } else {
            flat = paddingLeft;
        }
        mZoomView.showAtLocation(rlImageViewContainer, Gravity.NO_GRAVITY, flat, paddingTop);
        mZoomView.update(flat, paddingTop, mZoomView.getWidth(), mZoomView.getHeight(), false);
        //释放
        mRootView.setDrawingCacheEnabled(false);
    }

    @Override
    public void onDestroy() {
        // After super.onDestroy, layer one is redrawn once more, and then its bitmaps and the
        // captured drawing cache are recycled; layers two and three are not recycled here.
        super.onDestroy();

        UpdateCanvas();

        if(lastEditedBitmap != null){
            lastEditedBitmap.recycle();
            lastEditedBitmap=null;
        }

        if(originalBitmap != null){
            originalBitmap.recycle();
            originalBitmap=null;
        }

        if(bitmapMaster!= null){
            bitmapMaster.recycle();
            bitmapMaster=null;
        }

        if(highResolutionOutput != null){
            highResolutionOutput.recycle();
            highResolutionOutput=null;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_undo){
            undo();

        }else if (v.getId() == R.id.layout_distinguish){
            getBinding().layoutSeekbar.setVisibility(View.VISIBLE);
            getBinding().layoutSize.setVisibility(View.VISIBLE);
            getBinding().tvUndo.setVisibility(View.VISIBLE);

            getBinding().tvApply.setTextColor(Color.parseColor("#F86F4D"));
            getBinding().imgApply.setImageResource(R.drawable.apply_ic);

            getBinding().tvCrop.setTextColor(Color.parseColor("#ffffff"));
            getBinding().imgCrop.setImageResource(R.drawable.crop_ic);

            brushShow();
            // confirm has an empty body, so this call has no effect.
            confirm();
            setOptionType("brush");
        }else if (v.getId() == R.id.layout_crop){
            getBinding().layoutSeekbar.setVisibility(View.GONE);
            getBinding().layoutSize.setVisibility(View.GONE);
            getBinding().tvUndo.setVisibility(View.GONE);

            getBinding().tvCrop.setTextColor(Color.parseColor("#F86F4D"));
            getBinding().imgCrop.setImageResource(R.drawable.crop_choose_ic);

            getBinding().tvApply.setTextColor(Color.parseColor("#ffffff"));
            getBinding().imgApply.setImageResource(R.drawable.apply_unchoose_ic);

            cropShow();
            setOptionType("crop");
        }else if (v.getId() == R.id.layout_rotate){
            rotate();
        }else if (v.getId() == R.id.layout_size){
            if (getBinding().layoutSeekbar.getVisibility() == View.VISIBLE){
                getBinding().layoutSeekbar.setVisibility(View.GONE);
            }else getBinding().layoutSeekbar.setVisibility(View.VISIBLE);

        }else if (v.getId() == R.id.left_img){
            ((EditImageActivity)getLifecycleActivity()).leftImg();
        }else if (v.getId() == R.id.right_img){
            ((EditImageActivity)getLifecycleActivity()).rightImg();
        }
    }

    /**
     * Called when switching to brush mode; its body is empty.
     */
    public void confirm() {

    }
}
