package com.ralvero.taohua.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import c.d.a.b_2;
import c.d.a.h_2;
import c.d.a.i_2;
import c.d.a.m.a_2;
import c.d.a.m.n;
import c.d.a.m.v.r;
import c.d.a.m.x.c.k;
import c.d.a.m.x.c.m;
import c.d.a.q.e_2;
import c.d.a.q.f_2;
import c.d.a.q.j.g_2;
import c.d.a.q.j.j_2;

import com.ralvero.taohua.R;

import e.a.a.a.c_2;
import e.a.a.a.d_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Image helpers; most requests show placeholderImage while loading and errorImage on failure, and
 * both are the same drawable by default.
 */
public class GlideUtils {

    /**
     * Public and mutable, so reassigning it changes the image used by every later call.
     */
    public static int placeholderImage = R.mipmap.occupation_bitmap;
    public static int errorImage = R.mipmap.occupation_bitmap;
    private void loadGif(Context context, String url , ImageView imageView) {
        f_2 options = new f_2()
                .i(placeholderImage)
                .e(errorImage);
        b_2.d(context)
                .c(url)
                .a(options)
                .C(new e_2<Drawable>() {
                    @Override
                    public boolean onLoadFailed(r e, Object model, j_2<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, j_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .B(imageView);
    }

    public static void loadImage(Context context,String url , ImageView imageView) {
        f_2 options = new f_2()
                .i(placeholderImage)
                .e(errorImage);

        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }

    public static void loadBlackImage(Context context,String url , ImageView imageView) {
        f_2 options = f_2
                .s(new n<>(new c.d.a.m.x.c.i_2(), new d_2()))
                .i(placeholderImage)
                .e(errorImage);
        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }
    public static void loadBlurImage(Context context,String url , ImageView imageView,int position) {
        f_2 options = f_2
                .s(new n<>(new c.d.a.m.x.c.i_2(), new e.a.a.a.b_2(position)))
                .i(placeholderImage)
                .e(errorImage);
        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }
    public static void loadBlurImage(Context context,String url , ImageView imageView,int scale ,int radius) {
        f_2 options = f_2
                .s(new n<>(new c.d.a.m.x.c.i_2(), new e.a.a.a.b_2(scale, radius)))
                .i(placeholderImage)
                .e(errorImage);
        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }

    public static void loadCircleImage(Context context,String url , ImageView imageView) {
        // p returns the base type a_2, so each result is cast back to f_2 to reach i, e and j; the
        // two p calls apply i_2 and then k.
        c.d.a.q.a_2 centerCropOptions = (f_2) new f_2().p(m.c_4, new c.d.a.m.x.c.i_2());
        f_2 options = ((f_2) centerCropOptions.p(m.b, new k()))
                .i(placeholderImage)
                .e(errorImage).j(c.d.a.f_2.HIGH);

        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }

    public static void loadCircleWithBorderImage(Context context,String url , ImageView imageView ,int borderWidth,int borderColor) {
        f_2 options = f_2
                .s(new n<>(new c.d.a.m.x.c.i_2(), new c_2(borderWidth, borderColor)))
                .i(placeholderImage)
                .e(errorImage);
        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }

    public static void loadRoundCircleImage(Context context,String url , ImageView imageView,int radio) {
        f_2 options = f_2
                .s(new n<>(new c.d.a.m.x.c.i_2(), new e.a.a.a.e_2(radio, 0, e.a.a.a.e_2.a_2.ALL)))
                .i(placeholderImage)
                .e(errorImage);
        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }

    public static void loadRoundCircleImage(Context context,String url , ImageView imageView,int radio,e.a.a.a.e_2.a_2 cornerType) {
        f_2 options = f_2
                .s(new n<>(new c.d.a.m.x.c.i_2(), new e.a.a.a.e_2(radio, 0, cornerType)))
                .i(placeholderImage)
                .e(errorImage);
        b_2.d(context)
                .c(url)
                .a(options)
                .B(imageView);
    }

    /**
     * Loads a local resource id rather than a URL, with a signature built below.
     */
    public static void loadRoundCircleImageInt(Context context,int id , ImageView imageView) {
        f_2 options = f_2
                .s(new n<>(new c.d.a.m.x.c.i_2()))
                .i(placeholderImage)
                .e(errorImage);

        h_2 builder = b_2.d(context).a(Drawable.class);
        Integer resourceId = id;
        h_2 request = builder.D(resourceId);

        //资源id随版本变化，缓存签名包含应用版本和夜间模式
        Context appContext = builder.A;
        String packageName = appContext.getPackageName();
        c.d.a.m.m versionKey = c.d.a.r.b_2.a.get(packageName);
        // One signature per package is kept in c.d.a.r.b_2.a; putIfAbsent keeps the first one
        // stored if two calls race, and both then use that one.
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + appContext.getPackageName(), e);
                packageInfo = null;
            }
            // When package info cannot be read a random UUID is used, so entries cached under any
            // earlier key never match.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            c.d.a.r.d_2 versionSignature = new c.d.a.r.d_2(version);
            versionKey = c.d.a.r.b_2.a.putIfAbsent(packageName, versionSignature);
            if (versionKey == null) {
                versionKey = versionSignature;
            }
        }
        // Masks uiMode down to the night bits (Configuration.UI_MODE_NIGHT_MASK), e.g. 0x21 gives
        // 0x20, night on, and 0x11 gives 0x10, night off.
        int nightMode = appContext.getResources().getConfiguration().uiMode & 0x30;
        c.d.a.r.a_2 resourceSignature = new c.d.a.r.a_2(nightMode, versionKey);

        request.a((f_2) new f_2().m(resourceSignature))
                .a(options)
                .B(imageView);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(Context context,String url){
        h_2 request = b_2.d(context)
                .c(url);
        i_2 requestManager = request.B;
        // Nothing is shown: the target is a g_2 built with Integer.MIN_VALUE for both sizes, not
        // an ImageView.
        request.A(new g_2<>(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE), null, request, c.d.a.s.e_2.a);
    }

    public static void loadImageSize(Context context, String url, ImageView iv, int width, int height) {
        f_2 options = new f_2()
                .i(placeholderImage)
                .e(errorImage)
                .h(width, height)
                .j(c.d.a.f_2.HIGH);
        b_2.d(context).c(url).a(options).B(iv);
    }

    public static void loadImageSizeKipMemoryCache(Context context, String url, ImageView iv) {
        f_2 options = new f_2()
                .i(placeholderImage)
                .e(errorImage)
                .n(true);
        b_2.d(context).c(url).a(options).B(iv);
    }

    public static void downloadImage(Context context,String url) {
        h_2 request = b_2.d(context)
                .a(File.class)
                .a(i_2.l)
                .D(url)
                .s(new e_2<File>() {
                    @Override
                    public boolean onLoadFailed(r e, Object model, j_2<File> target, boolean isFirstResource) {
                        Toast.makeText(context, "下载失败，请检查网络", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object o, j_2<File> target, a_2
                            dataSource, boolean b) {
                        Toast.makeText(context, "下载成功,已保存到相册", Toast.LENGTH_SHORT).show();

                        //需要保存的目标目录
                        File rootFile = Environment.getExternalStorageDirectory();
                        File flie2 = new File(rootFile, "your_picture_save_path");
                        if (!flie2.exists()) //创建文件目录
                            flie2.mkdirs();
                        String fileName = System.currentTimeMillis() + ".jpg";
                        //最终目标文件
                        File desFile = new File(flie2, fileName);

                        //开始复制刚刚下载网络的file到目标文件中
                        copy(resource, desFile);//如果图片已存在也会继续存一份，有待改进

                        //重点，验证保存成功后，刷新相册，才可在相册中找到他！
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(desFile.getPath()))));
                        return false;
                    }
                });
        //只下载到缓存，不显示
        i_2 requestManager = request.B;
        request.A(new g_2<>(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE), null, request, c.d.a.s.e_2.a);
    }

    //复制文档的方法
    public static void copy(File srcFile, File desFile) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(desFile);

            byte[] buffer = new byte[1024];
            int len = -1;
            // read returns -1 at end of file, which ends the loop.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveImageToGallery(Context context, String path){
        File file = new File(path);
        //把文件插入到系统图库
        try {
            // Takes the text after the last '/'; with no '/' lastIndexOf gives -1 and the whole
            // path becomes the name.
            String name = path.substring(path.lastIndexOf('/')+1);
            MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    // Runs once the scan finishes and rebroadcasts the scanned uri.
                    public void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    }
                });
    }

}
