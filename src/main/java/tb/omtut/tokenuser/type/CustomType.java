/*
 * Maps the two custom GraphQL scalars, Upload and ID, to Java classes; Child_courses writes its
 * profile_image through UPLOAD.
 */
package tb.omtut.tokenuser.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  UPLOAD {
    @Override
    public String typeName(){
      return "Upload";
    }

    @Override
    public Class javaType(){
      return Object.class;
    }
  },
  ID {
    @Override
    public String typeName(){
      return "ID";
    }

    @Override
    public Class javaType(){
      return String.class;
    }
  },
  ;
}
