/*
 * Holds one GraphQL input object with a required integer course id and two optional fields, a
 * child name and a profile image, and writes it out as input fields. Callers fill a Builder and
 * call build; marshaller then always writes course_id but writes each optional field only when its
 * Input wrapper is defined, so a field never set is left out while one set to null is still passed
 * to the writer as null. equals and the memoized hash compare the wrappers themselves, not just
 * their values.
 */
package tb.omtut.tokenuser.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class Child_courses implements InputType {
  private final int course_id;

  private final Input<String> child_name;

  private final Input<Object> profile_image;

  /**
   * Cached hash; it is read only once $hashCodeMemoized is true, and hashCode sets that flag after
   * storing this value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  Child_courses(int course_id, Input<String> child_name, Input<Object> profile_image) {
    this.course_id = course_id;
    this.child_name = child_name;
    this.profile_image = profile_image;
  }

  public int course_id() {
    return this.course_id;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only marshaller
   * tells these apart, through the defined flag.
   */
  public String child_name() {
    return this.child_name.value;
  }

  public Object profile_image() {
    return this.profile_image.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("course_id", course_id);
        if (Child_courses.this.child_name.defined) {
          writer.writeString("child_name", Child_courses.this.child_name.value);
        }
        if (Child_courses.this.profile_image.defined) {
          writer.writeCustom("profile_image", CustomType.UPLOAD, Child_courses.this.profile_image.value != null ? Child_courses.this.profile_image.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Fields are final, so two threads racing here only compute the same value twice. For
    // course_id 5: 1 times 1000003 is 1000003, XOR 5 gives 1000006, and each later multiplication
    // wraps on int overflow.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= course_id;
      h *= 1000003;
      h ^= child_name.hashCode();
      h *= 1000003;
      h ^= profile_image.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Child_courses) {
      Child_courses that = (Child_courses) o;
      return this.course_id == that.course_id
       && this.child_name.equals(that.child_name)
       && this.profile_image.equals(that.profile_image);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Starts at 0, so build passes 0 on if course_id is never called.
     */
    private int course_id;

    private Input<String> child_name = Input.absent();

    private Input<Object> profile_image = Input.absent();

    Builder() {
    }

    public Builder course_id(int course_id) {
      this.course_id = course_id;
      return this;
    }

    public Builder child_name(String child_name) {
      this.child_name = Input.fromNullable(child_name);
      return this;
    }

    public Builder profile_image(Object profile_image) {
      this.profile_image = Input.fromNullable(profile_image);
      return this;
    }

    public Builder child_nameInput(Input<String> child_name) {
      this.child_name = Utils.checkNotNull(child_name, "child_name == null");
      return this;
    }

    public Builder profile_imageInput(Input<Object> profile_image) {
      this.profile_image = Utils.checkNotNull(profile_image, "profile_image == null");
      return this;
    }

    public Child_courses build() {
      return new Child_courses(course_id, child_name, profile_image);
    }
  }
}
