package com.obvanor.showmestore.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's photo albums, read from the media store, and the Photo entries the picker, the
 * viewer and the return-goods upload pass around.
 */
public class PhotoAlbumUtils {

    /**
     * Every image on the device, newest first, grouped by album (folder) name. Each Photo carries
     * sn, the return item it is picked for.
     */
    public static Map<String, List<Photo>> getPhotoAlbum(Activity activity, String sn) {
        Map<String, List<Photo>> albums = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) return albums;
        try {
            while (cursor.moveToNext()) {
                Photo photo = new Photo(cursor.getString(1));
                photo.path = cursor.getString(0);
                photo.sn = sn;
                String album = cursor.getString(2);
                if (!albums.containsKey(album)) albums.put(album, new ArrayList<Photo>());
                albums.get(album).add(photo);
            }
        } finally {
            cursor.close();
        }
        return albums;
    }

    public static class Photo {
        private String name;
        private String path;
        private String sn;
        private boolean select;
        private String uploadPath;

        public Photo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getSn() {
            return sn;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /** The address of the photo once uploaded. */
        public String getUploadPath() {
            return uploadPath;
        }

        public void setUploadPath(String uploadPath) {
            this.uploadPath = uploadPath;
        }
    }
}
