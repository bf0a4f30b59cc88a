package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * Element type of CsXjInfoEntity.csxjZp and qjYcWj; nothing reads its fields.
 */
public class SearchEntity implements Serializable {
}
