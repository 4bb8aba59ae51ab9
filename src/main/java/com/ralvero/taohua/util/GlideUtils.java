/*
 * Wraps Glide requests that put a URL or resource id into an ImageView with one shared placeholder
 * and error image, the variants differing only in the RequestOptions they build: crop, grayscale,
 * blur, circle or rounded corners, a fixed size, a priority or skipping the memory cache.
 * preloadImage and downloadImage start requests with no view; downloadImage's listener copies the
 * fetched file into a folder under external storage through copy, shows a Toast and broadcasts a
 * media scan. saveImageToGallery separately inserts an existing file into the system image store
 * and then scans it.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.ralvero.taohua.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideUtils {

    /**
     * Public and mutable: each method reads this field when it builds its options, so assigning a
     * new id changes the placeholder for every later load.
     */
    public static int placeholderImage = R.mipmap.occupation_bitmap;
    /**
     * Shown when a load fails; it names the same mipmap as the placeholder, so a failed load looks
     * like one still in progress.
     */
    public static int errorImage = R.mipmap.occupation_bitmap;
    private void loadGif(Context context, String url , ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderImage)
                .error(errorImage);
        // Both listener callbacks return false, so Glide keeps its own handling: the error
        // drawable on failure and setting the image on success.
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadImage(Context context,String url , ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderImage)
                .error(errorImage);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadBlackImage(Context context,String url , ImageView imageView) {
        // CenterCrop runs first inside the MultiTransformation, so the grayscale pass works on the
        // bitmap already cropped to the view.
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new GrayscaleTransformation()))
                .placeholder(placeholderImage)
                .error(errorImage);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    public static void loadBlurImage(Context context,String url , ImageView imageView,int radius) {
        // The blur is applied after CenterCrop; radius goes straight to BlurTransformation, and a
        // larger value gives a softer image.
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(radius)))
                .placeholder(placeholderImage)
                .error(errorImage);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    public static void loadBlurImage(Context context,String url , ImageView imageView,int scale ,int radius) {
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(scale, radius)))
                .placeholder(placeholderImage)
                .error(errorImage);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCircleImage(Context context,String url , ImageView imageView) {
        RequestOptions centerCropOptions = new RequestOptions().centerCrop();
        RequestOptions options = centerCropOptions.circleCrop()
                .placeholder(placeholderImage)
                .error(errorImage).priority(Priority.HIGH);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCircleWithBorderImage(Context context,String url , ImageView imageView ,int borderWidth,int borderColor) {
        // borderWidth and borderColor are passed to CropCircleWithBorderTransformation as given;
        // the circle and border are drawn after CenterCrop has fitted the bitmap.
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new CropCircleWithBorderTransformation(borderWidth, borderColor)))
                .placeholder(placeholderImage)
                .error(errorImage);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundCircleImage(Context context,String url , ImageView imageView,int radius) {
        // Margin is fixed at 0 and all four corners get the same radius; the overload below lets
        // the caller choose which corners are rounded.
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(placeholderImage)
                .error(errorImage);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundCircleImage(Context context,String url , ImageView imageView,int radius,RoundedCornersTransformation.CornerType cornerType) {
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType)))
                .placeholder(placeholderImage)
                .error(errorImage);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads a local resource id rather than a URL; load(Integer) adds the cache signature.
     */
    public static void loadRoundCircleImageInt(Context context,int id , ImageView imageView) {
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop()))
                .placeholder(placeholderImage)
                .error(errorImage);

        //资源id随版本变化，缓存签名包含应用版本和夜间模式
        Glide.with(context).load(id)
                .apply(options)
                .into(imageView);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(Context context,String url){
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url);
        // Nothing is shown: the target is a PreloadTarget built with Integer.MIN_VALUE for both sizes, not
        // an ImageView.
        request.preload();
    }

    public static void loadImageSize(Context context, String url, ImageView iv, int width, int height) {
        // override decodes at width by height pixels instead of the ImageView's measured size,
        // e.g. 200 by 200 whatever the view's layout size.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderImage)
                .error(errorImage)
                .override(width, height)
                .priority(Priority.HIGH);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadImageSkipMemoryCache(Context context, String url, ImageView iv) {
        // Only the in-memory cache is bypassed; the disk cache keeps its default strategy.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderImage)
                .error(errorImage)
                .skipMemoryCache(true);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void downloadImage(Context context,String url) {
        // downloadOnly makes the request yield the cached source File rather than a Drawable,
        // which the listener then copies out.
        RequestBuilder<File> request = Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false after the Toast lets Glide go on with its normal failure
                        // handling.
                        Toast.makeText(context, "下载失败，请检查网络", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource
                            dataSource, boolean b) {
                        //需要保存的目标目录
                        File rootFile = Environment.getExternalStorageDirectory();
                        // If this folder cannot be created, copy cannot open the output file,
                        // returns false and the save-failed Toast is shown.
                        File saveDir = new File(rootFile, "your_picture_save_path");
                        if (!saveDir.exists()) //创建文件目录
                            saveDir.mkdirs();
                        // Time in milliseconds, an underscore and the hex of url.hashCode(), e.g.
                        // a hash of -1 gives <millis>_ffffffff.jpg; the time prefix makes every
                        // download of the same URL a new file.
                        String fileName = System.currentTimeMillis() + "_" + Integer.toHexString(url.hashCode()) + ".jpg";
                        //最终目标文件
                        File desFile = new File(saveDir, fileName);

                        //开始复制刚刚下载网络的file到目标文件中
                        if (!copy(resource, desFile)) {//如果图片已存在也会继续存一份，有待改进
                            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        Toast.makeText(context, "下载成功,已保存到相册", Toast.LENGTH_SHORT).show();

                        //重点，验证保存成功后，刷新相册，才可在相册中找到他！
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(desFile.getPath()))));
                        // False lets the preload target still receive the resource after the copy
                        // and the scan broadcast.
                        return false;
                    }
                });
        //只下载到缓存，不显示
        request.preload();
    }

    //复制文档的方法
    public static boolean copy(File srcFile, File desFile) {
        // Both streams start null so the finally block closes only those that were opened, e.g.
        // when the source opens but the destination cannot.
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(desFile);

            byte[] buffer = new byte[1024];
            int len = -1;
            // read returns -1 at end of file, ending the loop; each pass writes exactly the len
            // bytes read, so a 2500-byte file is written as 1024, 1024 and 452.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening or copying returns false, which downloadImage turns into
            // the save-failed Toast; finally still closes the streams.
            return false;
        } finally {
            // Close errors are only printed and leave the result unchanged, so it stays true once
            // the copy loop has finished.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static void saveImageToGallery(Context context, String path){
        File file = new File(path);
        //把文件插入到系统图库
        try {
            // The display name is the text after the last '/', e.g. /sdcard/Pictures/a.jpg gives
            // a.jpg; with no '/', lastIndexOf gives -1 and the whole path is used.
            String name = path.substring(path.lastIndexOf('/')+1);
            // A FileNotFoundException here is only printed, and the media scan below runs either
            // way.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    // Once scanning ends, the returned uri is broadcast with
                    // ACTION_MEDIA_SCANNER_SCAN_FILE so gallery apps pick up the file.
                    public void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    }
                });
    }

}
