package com.rallalor.save.worry.entity;

import com.rallalor.save.worry.entity2.BaseEntity2;

import org.json.JSONObject;

/**
 * The "code" object of a VipOrder. No caller reads any of its keys, so none are kept. A null
 * json leaves it empty, since BaseEntity2 then skips toEntity.
 */
public class VipCode extends BaseEntity2 {

    private static final long serialVersionUID = 1L;

    public VipCode(JSONObject json) {
        super(json);
    }

    @Override
    public BaseEntity2 toEntity(JSONObject json) {
        return this;
    }
}
