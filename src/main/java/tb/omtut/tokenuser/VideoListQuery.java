/*
 * Describes one GraphQL query for a list of videos filtered by four int arguments, and turns its
 * response into immutable value objects. A caller builds it through the constructor or the
 * Builder, both of which store the arguments in Variables, while the query text, name and id are
 * constants returned by accessors. On the way back, parse hands the response to Data.Mapper, which
 * maps each list item with Video.Mapper, which in turn maps the nested course and subject objects.
 * Each value class also has a marshaller that writes its fields back out, and mapper and
 * marshaller share one $responseFields array per class, so their index order must agree.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class VideoListQuery implements Query<VideoListQuery.Data, VideoListQuery.Data, VideoListQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT at runtime,
   * so editing the query text does not change it.
   */
  public static final String OPERATION_ID = "52d6c2f846f364ed992e15b2c450b72a606ed0b3ef8cabbabaf535db84a29c6f";

  /**
   * The minifier runs once, during class initialization, so every queryDocument() call returns the
   * same shared string. The mappers read only the fields named in the $responseFields arrays, so
   * this selection and those arrays must name the same fields with the same nesting.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query videoList($course_id:Int!, $subject_id:Int!, $semester:Int!, $topic_id:Int!) {\n"
        + "  videos(course_id:$course_id, subject_id:$subject_id, semester:$semester, topic_id:$topic_id) {\n"
        + "    __typename\n"
        + "    course_id\n"
        + "    semester\n"
        + "    title\n"
        + "    vimeo_id\n"
        + "    duration\n"
        + "    arabic_name\n"
        + "    thumbnail\n"
        + "    id\n"
        + "    views\n"
        + "    avg_rating\n"
        + "    courseData {\n"
        + "      __typename\n"
        + "      arabic_name\n"
        + "      course_name\n"
        + "    }\n"
        + "    subjectData {\n"
        + "      __typename\n"
        + "      arabic_name\n"
        + "      subject_name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The single shared instance returned by name(); its value matches the operation name declared
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "videoList";
    }
  };

  /**
   * Set once in the constructor and never replaced, so one query object always sends the same four
   * argument values.
   */
  private final VideoListQuery.Variables variables;

  /**
   * Every argument is a primitive int, so none can be null; the four values go straight into
   * Variables, which also fills its value map.
   */
  public VideoListQuery(int course_id, int subject_id, int semester, int topic_id) {
    variables = new VideoListQuery.Variables(course_id, subject_id, semester, topic_id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public VideoListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<VideoListQuery.Data> responseFieldMapper() {
    // A new Data.Mapper is made on each call. It creates its own Video.Mapper, which creates the
    // nested course and subject mappers, so each call yields a separate mapper tree.
    return new VideoListQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor. Any field that is never set on the builder is passed as 0.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<VideoListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The Apollo parser reads the response and builds the data through this query's
    // responseFieldMapper(), which is Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<VideoListQuery.Data> parse(BufferedSource source) throws IOException {
    // The query selects only built-in scalars (strings, ints and a double), so the default
    // adapters are enough.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public VideoListQuery.Data wrapData(VideoListQuery.Data data) {
    // Identity, because the raw data type and the wrapped type are both Data.
    return data;
  }

  /**
   * Immutable value for the nested subjectData object of a video. Its Mapper reads it and
   * marshaller() writes it back, both through the same $responseFields indexes.
   */
  public static class SubjectData {
    /**
     * Index order is the contract shared by Mapper.map and marshaller(): 0 is __typename, 1 is
     * arabic_name, 2 is subject_name. The fourth argument of forString marks a field optional, and
     * only arabic_name is optional, which is why the constructor leaves it unchecked.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.emptyList())
    };

    final String __typename;

    final String arabic_name;

    final String subject_name;

    /**
     * Cached toString result. transient keeps it out of Java serialization, and volatile makes a
     * stored value visible to other threads. Every data field is final, so a cached string never
     * goes stale.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, which is valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or subject_name makes Utils.checkNotNull throw with the given message. A
     * null arabic_name is accepted.
     */
    public SubjectData(String __typename, String arabic_name, String subject_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.arabic_name = arabic_name;
      this.subject_name = Utils.checkNotNull(subject_name, "subject_name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public String subject_name() {
      return this.subject_name;
    }

    /**
     * Each call returns a fresh marshaller that reads this object's fields at marshal time and
     * writes them in $responseFields order. A null arabic_name goes to the writer as it is.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], SubjectData.this.__typename);
          writer.writeString($responseFields[1], SubjectData.this.arabic_name);
          writer.writeString($responseFields[2], SubjectData.this.subject_name);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null and build the string twice. The results are equal, so the
      // race costs only repeated work.
      if ($toString == null) {
        $toString = "SubjectData{"
          + "__typename=" + __typename + ", "
          + "arabic_name=" + arabic_name + ", "
          + "subject_name=" + subject_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubjectData) {
        SubjectData that = (SubjectData) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null. arabic_name uses a null-safe check, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && (this.arabic_name == null ? that.arabic_name == null : this.arabic_name.equals(that.arabic_name))
         && this.subject_name.equals(that.subject_name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, and a null field
      // contributes 0. The first step, for instance, gives 1 * 1000003 = 1000003 before the
      // __typename hash is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= this.subject_name.hashCode();
        // $hashCode is written before the volatile flag is set. A thread that sees
        // $hashCodeMemoized as true therefore also sees the finished hash rather than 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in index order. If the reader yields null for a required field, the
     * constructor's null check throws.
     */
    public static final class Mapper implements ResponseFieldMapper<SubjectData> {
      @Override
      public SubjectData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String arabic_name = reader.readString($responseFields[1]);
        final String subject_name = reader.readString($responseFields[2]);
        return new SubjectData(__typename, arabic_name, subject_name);
      }
    }
  }

  /**
   * Same layout as SubjectData, except that course_name is also optional. Only __typename is
   * null-checked in the constructor and compared without a null guard in equals.
   */
  public static class CourseData {
    /**
     * Indexes: 0 is __typename, 1 is arabic_name, 2 is course_name. Both name fields are marked
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String arabic_name;

    final String course_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; both name fields may be null.
     */
    public CourseData(String __typename, String arabic_name, String course_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.arabic_name = arabic_name;
      this.course_name = course_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public String course_name() {
      return this.course_name;
    }

    /**
     * Writes the three fields in the same index order that the Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CourseData.this.__typename);
          writer.writeString($responseFields[1], CourseData.this.arabic_name);
          writer.writeString($responseFields[2], CourseData.this.course_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CourseData{"
          + "__typename=" + __typename + ", "
          + "arabic_name=" + arabic_name + ", "
          + "course_name=" + course_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CourseData) {
        CourseData that = (CourseData) o;
        // Both optional names use a null-safe check, so a CourseData whose names are null equals
        // another only when that one's names are null as well.
        return this.__typename.equals(that.__typename)
         && (this.arabic_name == null ? that.arabic_name == null : this.arabic_name.equals(that.arabic_name))
         && (this.course_name == null ? that.course_name == null : this.course_name.equals(that.course_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as SubjectData.hashCode. With both names null, only the __typename hash
      // changes the result, and the last two steps multiply by 1000003 and XOR in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads in index order and relies on the constructor to reject a missing __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<CourseData> {
      @Override
      public CourseData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String arabic_name = reader.readString($responseFields[1]);
        final String course_name = reader.readString($responseFields[2]);
        return new CourseData(__typename, arabic_name, course_name);
      }
    }
  }

  /**
   * Immutable value for one entry of the videos list. It holds scalar fields plus the optional
   * nested courseData and subjectData objects.
   */
  public static class Video {
    /**
     * Thirteen entries, indexes 0 to 12, read by Mapper.map and written by marshaller() at the
     * same positions, so moving an entry means changing both. course_id, semester, title, vimeo_id
     * and id are marked required, and every other entry, both nested objects included, is
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.emptyList()),
      ResponseField.forInt("semester", "semester", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.emptyList()),
      ResponseField.forString("duration", "duration", null, true, Collections.emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.emptyList()),
      ResponseField.forInt("views", "views", null, true, Collections.emptyList()),
      ResponseField.forDouble("avg_rating", "avg_rating", null, true, Collections.emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Required ints are kept as primitives. The optional views and avg_rating below are boxed so
     * they can be null.
     */
    final int course_id;

    final int semester;

    final String title;

    final String vimeo_id;

    final String duration;

    final String arabic_name;

    final String thumbnail;

    final int id;

    final Integer views;

    final Double avg_rating;

    final CourseData courseData;

    final SubjectData subjectData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the three required strings are null-checked. The required ints are primitives and
     * cannot be null, and every optional field, nested objects included, is stored as given.
     */
    public Video(String __typename, int course_id, int semester, String title, String vimeo_id,
        String duration, String arabic_name, String thumbnail, int id, Integer views,
        Double avg_rating, CourseData courseData, SubjectData subjectData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_id = course_id;
      this.semester = semester;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
      this.duration = duration;
      this.arabic_name = arabic_name;
      this.thumbnail = thumbnail;
      this.id = id;
      this.views = views;
      this.avg_rating = avg_rating;
      this.courseData = courseData;
      this.subjectData = subjectData;
    }

    public String __typename() {
      return this.__typename;
    }

    public int course_id() {
      return this.course_id;
    }

    public int semester() {
      return this.semester;
    }

    public String title() {
      return this.title;
    }

    public String vimeo_id() {
      return this.vimeo_id;
    }

    public String duration() {
      return this.duration;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public String thumbnail() {
      return this.thumbnail;
    }

    public int id() {
      return this.id;
    }

    public Integer views() {
      return this.views;
    }

    public Double avg_rating() {
      return this.avg_rating;
    }

    public CourseData courseData() {
      return this.courseData;
    }

    public SubjectData subjectData() {
      return this.subjectData;
    }

    /**
     * Writes the fields in $responseFields index order. Each nested object is written through its
     * own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Video.this.__typename);
          writer.writeInt($responseFields[1], Video.this.course_id);
          writer.writeInt($responseFields[2], Video.this.semester);
          writer.writeString($responseFields[3], Video.this.title);
          writer.writeString($responseFields[4], Video.this.vimeo_id);
          writer.writeString($responseFields[5], Video.this.duration);
          writer.writeString($responseFields[6], Video.this.arabic_name);
          writer.writeString($responseFields[7], Video.this.thumbnail);
          writer.writeInt($responseFields[8], Video.this.id);
          writer.writeInt($responseFields[9], Video.this.views);
          writer.writeDouble($responseFields[10], Video.this.avg_rating);
          // The null check means marshaller() is called only on a courseData that is present; the
          // writer gets null otherwise, and subjectData on the next line works the same way.
          writer.writeObject($responseFields[11], Video.this.courseData != null ? Video.this.courseData.marshaller() : null);
          writer.writeObject($responseFields[12], Video.this.subjectData != null ? Video.this.subjectData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Nested courseData and subjectData appear through their own cached toString, and null ones
      // print as null through string concatenation.
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "course_id=" + course_id + ", "
          + "semester=" + semester + ", "
          + "title=" + title + ", "
          + "vimeo_id=" + vimeo_id + ", "
          + "duration=" + duration + ", "
          + "arabic_name=" + arabic_name + ", "
          + "thumbnail=" + thumbnail + ", "
          + "id=" + id + ", "
          + "views=" + views + ", "
          + "avg_rating=" + avg_rating + ", "
          + "courseData=" + courseData + ", "
          + "subjectData=" + subjectData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        // Primitive ints compare with ==, required strings compare with equals directly, and every
        // optional field uses a null-safe check. Nested objects compare through their own equals.
        return this.__typename.equals(that.__typename)
         && this.course_id == that.course_id
         && this.semester == that.semester
         && this.title.equals(that.title)
         && this.vimeo_id.equals(that.vimeo_id)
         && (this.duration == null ? that.duration == null : this.duration.equals(that.duration))
         && (this.arabic_name == null ? that.arabic_name == null : this.arabic_name.equals(that.arabic_name))
         && (this.thumbnail == null ? that.thumbnail == null : this.thumbnail.equals(that.thumbnail))
         && this.id == that.id
         && (this.views == null ? that.views == null : this.views.equals(that.views))
         && (this.avg_rating == null ? that.avg_rating == null : this.avg_rating.equals(that.avg_rating))
         && (this.courseData == null ? that.courseData == null : this.courseData.equals(that.courseData))
         && (this.subjectData == null ? that.subjectData == null : this.subjectData.equals(that.subjectData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme. Int fields are XORed in as their raw value, so
      // an id of 5 XORs 5 into the running hash at that step. Nested objects add their own
      // memoized hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.course_id;
        h *= 1000003;
        h ^= this.semester;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.vimeo_id.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (views == null) ? 0 : views.hashCode();
        h *= 1000003;
        h ^= (avg_rating == null) ? 0 : avg_rating.hashCode();
        h *= 1000003;
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        h *= 1000003;
        h ^= (subjectData == null) ? 0 : subjectData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * This course mapper and the subject mapper below are created with each Video.Mapper and
       * reused for every video it maps.
       */
      final CourseData.Mapper courseDataFieldMapper = new CourseData.Mapper();

      final SubjectData.Mapper subjectDataFieldMapper = new SubjectData.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer. Unboxing it into int, here and for semester and id,
        // means a null value would throw NullPointerException before the constructor runs.
        final int course_id = reader.readInt($responseFields[1]);
        final int semester = reader.readInt($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String vimeo_id = reader.readString($responseFields[4]);
        final String duration = reader.readString($responseFields[5]);
        final String arabic_name = reader.readString($responseFields[6]);
        final String thumbnail = reader.readString($responseFields[7]);
        final int id = reader.readInt($responseFields[8]);
        // Kept boxed, so a missing views value stays null instead of failing.
        final Integer views = reader.readInt($responseFields[9]);
        final Double avg_rating = reader.readDouble($responseFields[10]);
        // The anonymous ObjectReader passes the nested reader to the shared course mapper. The
        // subjectData read below does the same with the subject mapper.
        final CourseData courseData = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<CourseData>() {
          @Override
          public CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        final SubjectData subjectData = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<SubjectData>() {
          @Override
          public SubjectData read(ResponseReader reader) {
            return subjectDataFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor's parameter order, which matches the $responseFields
        // index order.
        return new Video(__typename, course_id, semester, title, vimeo_id, duration, arabic_name, thumbnail, id, views, avg_rating, courseData, subjectData);
      }
    }
  }

  /**
   * Root of the response. It holds the videos list that the query selects for the four arguments.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry describing the videos list field. The argument map ties each of its four
     * arguments to the query variable of the same name with kind Variable, mirroring the call in
     * QUERY_DOCUMENT. The field is marked optional, so videos may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("videos", "videos", new UnmodifiableMapBuilder<String, Object>(4)
        .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "course_id")
        .build())
        .put("subject_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "subject_id")
        .build())
        .put("semester", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "semester")
        .build())
        .put("topic_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "topic_id")
        .build())
      .build(), true, Collections.emptyList())
    };

    final List<Video> videos;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check and no copy: the list reference is stored as given, and a null list is
     * allowed.
     */
    public Data(List<Video> videos) {
      this.videos = videos;
    }

    public List<Video> videos() {
      return this.videos;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the videos field. The ListWriter walks the items and writes each
          // Video through its own marshaller.
          writer.writeList($responseFields[0], Data.this.videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast to List<Video> so that each item's marshaller() can
              // be called.
              for (Video item : (List<Video>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "videos=" + videos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe list comparison. List.equals compares elements pairwise in order, so two
        // results with the same videos in a different order are not equal.
        return (this.videos == null ? that.videos == null : this.videos.equals(that.videos));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With videos null, h = 1 * 1000003 = 1000003, and XOR 0 leaves the hash at 1000003. An
      // empty list hashes to 1 by the List contract, so the result is 1000003 XOR 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and shared by every list item.
       */
      final Video.Mapper videoFieldMapper = new Video.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ListReader is called for each element of the list, and each call reads one object
        // and hands it to the shared Video.Mapper.
        final List<Video> videos = reader.readList($responseFields[0], new ResponseReader.ListReader<Video>() {
          @Override
          public Video read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video read(ResponseReader reader) {
                return videoFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(videos);
      }
    }
  }

  /**
   * Holds the four int arguments and exposes them in two ways, as a name-to-value map and through
   * an input marshaller, both using the same names and values.
   */
  public static final class Variables extends Operation.Variables {
    private final int course_id;

    private final int subject_id;

    private final int semester;

    private final int topic_id;

    /**
     * LinkedHashMap keeps insertion order, so the map lists the variables in the order
     * QUERY_DOCUMENT declares them. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so callers reach it through the VideoListQuery constructor or the Builder.
     * Each int is autoboxed to Integer when it is put into the map.
     */
    Variables(int course_id, int subject_id, int semester, int topic_id) {
      this.course_id = course_id;
      this.subject_id = subject_id;
      this.semester = semester;
      this.topic_id = topic_id;
      this.valueMap.put("course_id", course_id);
      this.valueMap.put("subject_id", subject_id);
      this.valueMap.put("semester", semester);
      this.valueMap.put("topic_id", topic_id);
    }

    public int course_id() {
      return course_id;
    }

    public int subject_id() {
      return subject_id;
    }

    public int semester() {
      return semester;
    }

    public int topic_id() {
      return topic_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the four values under the same names and in the same order as the value map. Both
      // must change together when a variable is added.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("course_id", course_id);
          writer.writeInt("subject_id", subject_id);
          writer.writeInt("semester", semester);
          writer.writeInt("topic_id", topic_id);
        }
      };
    }
  }

  /**
   * Mutable collector for the four arguments. Each setter returns the builder so calls can be
   * chained, and every build() creates a new query from the current values.
   */
  public static final class Builder {
    private int course_id;

    private int subject_id;

    private int semester;

    private int topic_id;

    /**
     * Package-private, so outside code gets a builder through VideoListQuery.builder().
     */
    Builder() {
    }

    public Builder course_id(int course_id) {
      this.course_id = course_id;
      return this;
    }

    public Builder subject_id(int subject_id) {
      this.subject_id = subject_id;
      return this;
    }

    public Builder semester(int semester) {
      this.semester = semester;
      return this;
    }

    public Builder topic_id(int topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    /**
     * Unset fields keep the int default of 0. For example, builder().course_id(3).build() sends
     * course_id 3 and 0 for subject_id, semester and topic_id.
     */
    public VideoListQuery build() {
      return new VideoListQuery(course_id, subject_id, semester, topic_id);
    }
  }
}
