// Stand-in for DBFlow's BaseModel (DBFlow is not served), written from the app's calls: models
// extend it and call save() (insert or update their row) and delete().
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    public boolean save() {
        return modelAdapter().save(this);
    }

    public boolean delete() {
        return modelAdapter().delete(this);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ModelAdapter<BaseModel> modelAdapter() {
        return (ModelAdapter) FlowManager.getModelAdapter(getClass());
    }
}
