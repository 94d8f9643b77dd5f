package ru.galvelor.ekjp.model.data;

/**
 * Answer to an image upload: the pack the image went into, the image's id and how many more
 * images the pack takes.
 */
public class ImagePack {

    private long packId;
    private long imageId;
    private long availablePackSize;

    public long getPackId() {
        return packId;
    }

    public long getImageId() {
        return imageId;
    }

    public long getAvailablePackSize() {
        return availablePackSize;
    }
}
