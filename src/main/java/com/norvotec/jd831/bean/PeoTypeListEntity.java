/*
 * Pairs the string choiceName with one CodeNameEntity and a list of them; the class only stores
 * data and has no logic.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class PeoTypeListEntity {
    private String choiceName;
    private CodeNameEntity rydjzt;
    /**
     * Stored by reference from setRyyjzt and null until set; the getter hands back that same list.
     */
    private List<CodeNameEntity> ryyjzt;

    public String getChoiceName() {
        return choiceName;
    }

    public CodeNameEntity getRydjzt() {
        return rydjzt;
    }

    public List<CodeNameEntity> getRyyjzt() {
        return ryyjzt;
    }

    public void setChoiceName(String choiceName) {
        this.choiceName = choiceName;
    }

    public void setRydjzt(CodeNameEntity rydjzt) {
        this.rydjzt = rydjzt;
    }

    public void setRyyjzt(List<CodeNameEntity> ryyjzt) {
        this.ryyjzt = ryyjzt;
    }
}
