/*
 * A callback that receives the file paths of compressed images as one list.
 */
package com.bridador.base.interfaces;

import java.util.List;

/**
 * @Description 图片压缩完成，回传压缩后的路径
 */
public interface LuBanListener {
    void image(List<String> paths);
}
