/*
 * Gson type token that captures the generic type List of ResponseEnterpriseChildProjectTypes, so
 * getType yields the full parameterized Type that a list callback's constructor takes.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseEnterpriseChildProjectTypes;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ChildProjectTypeToken extends TypeToken<List<ResponseEnterpriseChildProjectTypes>>
{
    final OrderInfoFragment fragment;
    
    ChildProjectTypeToken(OrderInfoFragment f)
    {
        fragment = f;
    }
}
