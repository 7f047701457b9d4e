/*
 * Describes one GraphQL query, notesNew, for an Apollo client: the query text, the variables to
 * send and the mappers that turn the JSON reply into immutable Java objects. A caller builds a
 * NotesNewQuery through Builder or the constructor, which packs the four required Int ids and the
 * optional noteId into Variables, whose marshaller writes them out next to QUERY_DOCUMENT. On the
 * way back, parse passes the reply and this operation to SimpleOperationResponseParser, and
 * responseFieldMapper supplies Data.Mapper. Each Mapper reads its ResponseField table in index
 * order and calls the nested mappers, giving Data, then a list of Notes_new, then CourseData,
 * SubjectData and a list of NoteRule, then AdImageData and AdVideoData. Each response type also
 * has a marshaller that writes it back through the same field table, plus value equality and a
 * cached hash code and string.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.Input;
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

/**
 * Ties the three type arguments of Query together: the response data type and the wrapped type are
 * both Data, so wrapData can pass its argument through, and Variables carries the inputs.
 * Instances are immutable after construction, and the only per-instance state is the Variables
 * object.
 */
public final class NotesNewQuery implements Query<NotesNewQuery.Data, NotesNewQuery.Data, NotesNewQuery.Variables> {
  /**
   * Fixed identifier for this operation, returned unchanged by operationId(); it is kept as an
   * opaque string, and nothing in this class derives it or checks it against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "a1688b5497fb11a1845f322a6f15461ce4bf4c88d244046618bd5b47a2ea30de";

  /**
   * Query text for the server, minified once when the class loads. It declares four required Int
   * variables and one nullable Int, $noteId; the names after $ must match the keys that Variables
   * writes. Every field selected here needs an entry in the matching $responseFields table below,
   * at the same nesting, so that the reply carries what the mappers read. Each object selection
   * asks for __typename, which the response classes keep as a required string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query notesNew($courseId:Int!, $subjectId:Int!, $semester:Int!, $topicId:Int!, $noteId:Int) {\n"
        + "  notes_new(course_id:$courseId, subject_id:$subjectId, semester:$semester, topic_id:$topicId, note_id:$noteId) {\n"
        + "    __typename\n"
        + "    subject_id\n"
        + "    course_id\n"
        + "    semester\n"
        + "    title\n"
        + "    arabic_name\n"
        + "    file\n"
        + "    views\n"
        + "    id\n"
        + "    courseData {\n"
        + "      __typename\n"
        + "      course_name\n"
        + "      arabic_name\n"
        + "    }\n"
        + "    subjectData {\n"
        + "      __typename\n"
        + "      subject_name\n"
        + "      arabic_name\n"
        + "    }\n"
        + "    noteRules {\n"
        + "      __typename\n"
        + "      note_id\n"
        + "      adImageData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        url\n"
        + "        image\n"
        + "      }\n"
        + "      adVideoData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        vimeo_id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance created with the class; its name matches the operation name written
   * after the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "notesNew";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * life of the query.
   */
  private final NotesNewQuery.Variables variables;

  /**
   * Both entry points end here, since Builder.build passes its fields straight through. The four
   * ints are stored as given, with no range checks, so a zero or negative id reaches the server
   * unchanged. noteId must be an Input object, not null; leaving the variable out is expressed
   * with Input.absent(), which is also the Builder default.
   */
  public NotesNewQuery(int courseId, int subjectId, int semester, int topicId, Input<Integer> noteId) {
    Utils.checkNotNull(noteId, "noteId == null");
    variables = new NotesNewQuery.Variables(courseId, subjectId, semester, topicId, noteId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NotesNewQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is made on every call; the mapper holds only child mappers and no
   * per-response state, so each parse starts from a fresh one.
   */
  @Override
  public ResponseFieldMapper<NotesNewQuery.Data> responseFieldMapper() {
    return new NotesNewQuery.Data.Mapper();
  }

  /**
   * Because the data and wrapped types are the same class, the parsed Data is returned as it is,
   * with no copy or conversion.
   */
  @Override
  public NotesNewQuery.Data wrapData(NotesNewQuery.Data data) {
    return data;
  }

  /**
   * Starting point for building a query by setter calls instead of the five-argument constructor;
   * see Builder for the value of anything left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads a JSON reply from source and builds a Response whose data comes from this query's
   * mapper; scalarTypeAdapters is handed through for any custom scalar conversion, and an
   * IOException from reading the source goes to the caller.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT; this query selects only Int and String fields, so its own
   * fields need no custom adapters.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable collector for the query variables. It is not synchronized and can be reused, since
   * build copies the current values into a new query each time. Every setter returns this for
   * chaining, and the order of the calls does not matter.
   */
  public static final class Builder {
    /**
     * The four int fields start at 0, and build does not check whether a setter was called, so
     * builder().courseId(3).build() sends subjectId, semester and topicId as 0.
     */
    private int courseId;

    private int subjectId;

    private int semester;

    private int topicId;

    /**
     * Starts absent, so a query built without calling noteId or noteIdInput leaves $noteId out of
     * both the value map and the written variables; the query text declares it as a nullable Int,
     * so leaving it out is allowed.
     */
    private Input<Integer> noteId = Input.absent();

    Builder() {
    }

    public Builder courseId(int courseId) {
      this.courseId = courseId;
      return this;
    }

    public Builder subjectId(int subjectId) {
      this.subjectId = subjectId;
      return this;
    }

    public Builder semester(int semester) {
      this.semester = semester;
      return this;
    }

    public Builder topicId(int topicId) {
      this.topicId = topicId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as supplied even when it is null, so passing null here
     * sends noteId as an explicit null instead of leaving it out. Use noteIdInput(Input.absent())
     * to omit it again.
     */
    public Builder noteId(Integer noteId) {
      this.noteId = Input.fromNullable(noteId);
      return this;
    }

    /**
     * Takes a ready-made Input, which lets the caller choose between an absent, a null or a set
     * value; the Input itself must not be null, the same rule the query constructor keeps.
     */
    public Builder noteIdInput(Input<Integer> noteId) {
      this.noteId = Utils.checkNotNull(noteId, "noteId == null");
      return this;
    }

    /**
     * Each call creates a new query from the current field values; later setter calls do not
     * change queries already built.
     */
    public NotesNewQuery build() {
      return new NotesNewQuery(courseId, subjectId, semester, topicId, noteId);
    }
  }

  /**
   * Immutable holder of the values sent with the query. It keeps them twice: as typed fields for
   * the accessors and the marshaller, and as a name-to-value map for valueMap(). Both are filled
   * in the constructor and apply the same rule to noteId, so the two views stay in step.
   */
  public static final class Variables extends Operation.Variables {
    private final int courseId;

    private final int subjectId;

    private final int semester;

    private final int topicId;

    private final Input<Integer> noteId;

    /**
     * LinkedHashMap keeps insertion order, so the map lists courseId, subjectId, semester, topicId
     * and then noteId when present. It is marked transient, so Java serialization would skip it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so only NotesNewQuery creates Variables. Example: ids 3, 7, 1 and 12 with
     * an absent noteId give the map {courseId=3, subjectId=7, semester=1, topicId=12}; with
     * Input.fromNullable(null) the map also holds noteId=null.
     */
    Variables(int courseId, int subjectId, int semester, int topicId, Input<Integer> noteId) {
      this.courseId = courseId;
      this.subjectId = subjectId;
      this.semester = semester;
      this.topicId = topicId;
      this.noteId = noteId;
      this.valueMap.put("courseId", courseId);
      this.valueMap.put("subjectId", subjectId);
      this.valueMap.put("semester", semester);
      this.valueMap.put("topicId", topicId);
      // Tests defined, not the value, so an explicit null is kept as a key with a null value,
      // while an absent input adds no key at all.
      if (noteId.defined) {
        this.valueMap.put("noteId", noteId.value);
      }
    }

    public int courseId() {
      return courseId;
    }

    public int subjectId() {
      return subjectId;
    }

    public int semester() {
      return semester;
    }

    public int topicId() {
      return topicId;
    }

    public Input<Integer> noteId() {
      return noteId;
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables through it; the map is
     * filled only in the constructor, so the view never changes.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the same order as the map, under the same names as the $
     * declarations in QUERY_DOCUMENT. A fresh marshaller is returned on each call and reads only
     * final fields, so repeated marshalling gives the same output.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("courseId", courseId);
          writer.writeInt("subjectId", subjectId);
          writer.writeInt("semester", semester);
          writer.writeInt("topicId", topicId);
          // Same defined test as in the constructor: an absent noteId is not written, while a
          // defined null is written as noteId with a null value.
          if (noteId.defined) {
            writer.writeInt("noteId", noteId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: the list under the notes_new field of the reply. The field table, the
   * marshaller and the mapper all refer to that one field as $responseFields[0].
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry describes notes_new as a list whose five arguments come from variables:
     * each small map pairs a server argument name such as course_id with the variable courseId.
     * The variableName strings must match the keys that Variables puts in its value map. The true
     * flag marks the list as optional, which is why notes_new may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("notes_new", "notes_new", new UnmodifiableMapBuilder<String, Object>(5)
        .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseId")
        .build())
        .put("subject_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "subjectId")
        .build())
        .put("semester", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "semester")
        .build())
        .put("topic_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "topicId")
        .build())
        .put("note_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "noteId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, per the optional flag above. The list is kept as passed, not copied, so equals
     * and the cached hash rely on it not changing afterwards.
     */
    final List<Notes_new> notes_new;

    /**
     * Caches for toString and hashCode. They are volatile, so a value written by one thread is
     * seen by others; two threads may both fill them, but each computes the same result from the
     * same fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list as given, with no null check, since the field is optional.
     */
    public Data(List<Notes_new> notes_new) {
      this.notes_new = notes_new;
    }

    public List<Notes_new> notes_new() {
      return this.notes_new;
    }

    /**
     * Writes the reply back in the shape it was read: the list field, then each element through
     * its own marshaller, so the output mirrors the nesting of the query.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], notes_new, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast back to Notes_new because ListWriter receives an untyped
              // List; only the list passed above, which holds Notes_new items, reaches this loop.
              for (Notes_new $item : (List<Notes_new>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built once and reused; the concatenation calls toString on the list and, through it, on
     * every nested object, each of which caches its own text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "notes_new=" + notes_new
          + "}";
      }
      return $toString;
    }

    /**
     * Value equality over the single field, with two null lists counted as equal; this agrees with
     * hashCode, which maps a null list to 0.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.notes_new == null) ? (that.notes_new == null) : this.notes_new.equals(that.notes_new));
      }
      return false;
    }

    /**
     * The mixing step shared by every response class here: start at 1, then for each field
     * multiply by 1000003 and XOR in that field's hash. With notes_new null, h becomes 1 * 1000003
     * = 1000003, then 1000003 ^ 0 = 1000003. Overflow wraps, as int arithmetic does in Java.
     */
    @Override
    public int hashCode() {
      // The flag is written only after $hashCode, so a thread that sees the flag true also sees
      // the stored value. A hash of 0 is cached correctly too, because the flag, not the value,
      // marks the cache as filled.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (notes_new == null) ? 0 : notes_new.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mapper for the whole reply. Its child mapper is created once and reused for every list
     * element, which works because the mappers keep no state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Notes_new.Mapper notes_newFieldMapper = new Notes_new.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and each element is read as an object by
        // the Notes_new mapper; the list keeps the order of the reply.
        final List<Notes_new> notes_new = reader.readList($responseFields[0], new ResponseReader.ListReader<Notes_new>() {
          @Override
          public Notes_new read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notes_new>() {
              @Override
              public Notes_new read(ResponseReader reader) {
                return notes_newFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(notes_new);
      }
    }
  }

  /**
   * One item of the notes_new list. __typename, title and file are required strings and
   * subject_id, course_id, semester and id are plain ints; arabic_name, views, courseData,
   * subjectData and noteRules may be null, matching their optional flags in the field table.
   */
  public static class Notes_new {
    /**
     * Index order is a contract: the mapper and the marshaller both address fields by position, so
     * inserting, removing or reordering an entry means updating both. The fourth argument is the
     * optional flag, and the entries marked false are the ones held as int or checked in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subject_id", "subject_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semester", "semester", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("file", "file", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("views", "views", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("noteRules", "noteRules", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int subject_id;

    final int course_id;

    final int semester;

    final String title;

    final String arabic_name;

    final String file;

    /**
     * Integer rather than int because views is optional and may be null.
     */
    final Integer views;

    final int id;

    final CourseData courseData;

    final SubjectData subjectData;

    final List<NoteRule> noteRules;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Argument order matches the field table, and the mapper passes values in that order. Only
     * __typename, title and file go through Utils.checkNotNull; the other reference fields are
     * stored as given, null included.
     */
    public Notes_new(String __typename, int subject_id, int course_id, int semester, String title,
        String arabic_name, String file, Integer views, int id, CourseData courseData,
        SubjectData subjectData, List<NoteRule> noteRules) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_id = subject_id;
      this.course_id = course_id;
      this.semester = semester;
      this.title = Utils.checkNotNull(title, "title == null");
      this.arabic_name = arabic_name;
      this.file = Utils.checkNotNull(file, "file == null");
      this.views = views;
      this.id = id;
      this.courseData = courseData;
      this.subjectData = subjectData;
      this.noteRules = noteRules;
    }

    public String __typename() {
      return this.__typename;
    }

    public int subject_id() {
      return this.subject_id;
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

    public String arabic_name() {
      return this.arabic_name;
    }

    public String file() {
      return this.file;
    }

    public Integer views() {
      return this.views;
    }

    public int id() {
      return this.id;
    }

    public CourseData courseData() {
      return this.courseData;
    }

    public SubjectData subjectData() {
      return this.subjectData;
    }

    public List<NoteRule> noteRules() {
      return this.noteRules;
    }

    /**
     * Writes every field in table order, at the same indices the mapper reads, so a Notes_new
     * written here and read back by Mapper keeps its values.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], subject_id);
          writer.writeInt($responseFields[2], course_id);
          writer.writeInt($responseFields[3], semester);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], arabic_name);
          writer.writeString($responseFields[6], file);
          writer.writeInt($responseFields[7], views);
          writer.writeInt($responseFields[8], id);
          // Null nested objects are tested first so marshaller() is called only on an object that
          // exists; for a missing one the writer receives null.
          writer.writeObject($responseFields[9], courseData != null ? courseData.marshaller() : null);
          writer.writeObject($responseFields[10], subjectData != null ? subjectData.marshaller() : null);
          // Elements are written one by one through each NoteRule's own marshaller, in list order.
          writer.writeList($responseFields[11], noteRules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NoteRule $item : (List<NoteRule>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Lists every field in declaration order; nested objects and lists add their own cached
     * strings.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notes_new{"
          + "__typename=" + __typename + ", "
          + "subject_id=" + subject_id + ", "
          + "course_id=" + course_id + ", "
          + "semester=" + semester + ", "
          + "title=" + title + ", "
          + "arabic_name=" + arabic_name + ", "
          + "file=" + file + ", "
          + "views=" + views + ", "
          + "id=" + id + ", "
          + "courseData=" + courseData + ", "
          + "subjectData=" + subjectData + ", "
          + "noteRules=" + noteRules
          + "}";
      }
      return $toString;
    }

    /**
     * Required fields are compared directly and optional ones with a null check, so two items are
     * equal only when every field, nested objects and lists included, is equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notes_new) {
        Notes_new that = (Notes_new) o;
        return this.__typename.equals(that.__typename)
         && this.subject_id == that.subject_id
         && this.course_id == that.course_id
         && this.semester == that.semester
         && this.title.equals(that.title)
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name))
         && this.file.equals(that.file)
         && ((this.views == null) ? (that.views == null) : this.views.equals(that.views))
         && this.id == that.id
         && ((this.courseData == null) ? (that.courseData == null) : this.courseData.equals(that.courseData))
         && ((this.subjectData == null) ? (that.subjectData == null) : this.subjectData.equals(that.subjectData))
         && ((this.noteRules == null) ? (that.noteRules == null) : this.noteRules.equals(that.noteRules));
      }
      return false;
    }

    /**
     * Twelve multiply-and-XOR rounds, one per field in declaration order. Ints are XORed in as
     * they are, and a null optional field adds 0, matching the null handling in equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subject_id;
        h *= 1000003;
        h ^= course_id;
        h *= 1000003;
        h ^= semester;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= file.hashCode();
        h *= 1000003;
        h ^= (views == null) ? 0 : views.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        h *= 1000003;
        h ^= (subjectData == null) ? 0 : subjectData.hashCode();
        h *= 1000003;
        h ^= (noteRules == null) ? 0 : noteRules.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One mapper per nested type, created with this Mapper and reused for every item it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Notes_new> {
      final CourseData.Mapper courseDataFieldMapper = new CourseData.Mapper();

      final SubjectData.Mapper subjectDataFieldMapper = new SubjectData.Mapper();

      final NoteRule.Mapper noteRuleFieldMapper = new NoteRule.Mapper();

      /**
       * Reads fields in index order and builds the item in one constructor call. readInt returns
       * an Integer; for subject_id, course_id, semester and id it is unboxed to int, which relies
       * on the reply carrying those non-optional fields, while views stays boxed so a null is
       * kept.
       */
      @Override
      public Notes_new map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int subject_id = reader.readInt($responseFields[1]);
        final int course_id = reader.readInt($responseFields[2]);
        final int semester = reader.readInt($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final String arabic_name = reader.readString($responseFields[5]);
        final String file = reader.readString($responseFields[6]);
        final Integer views = reader.readInt($responseFields[7]);
        final int id = reader.readInt($responseFields[8]);
        // The ObjectReader delegates to the child mapper, which reads CourseData's own field
        // table.
        final CourseData courseData = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<CourseData>() {
          @Override
          public CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        final SubjectData subjectData = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<SubjectData>() {
          @Override
          public SubjectData read(ResponseReader reader) {
            return subjectDataFieldMapper.map(reader);
          }
        });
        // Two levels of callbacks: the ListReader handles one element, and readObject on that
        // element hands a reader for it to the NoteRule mapper.
        final List<NoteRule> noteRules = reader.readList($responseFields[11], new ResponseReader.ListReader<NoteRule>() {
          @Override
          public NoteRule read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NoteRule>() {
              @Override
              public NoteRule read(ResponseReader reader) {
                return noteRuleFieldMapper.map(reader);
              }
            });
          }
        });
        // Values go in table order; a swap here would compile whenever the types agree, as with
        // the four ints, and would store values under the wrong fields.
        return new Notes_new(__typename, subject_id, course_id, semester, title, arabic_name, file, views, id, courseData, subjectData, noteRules);
      }
    }
  }

  /**
   * Course details nested in a note. Only __typename is required; course_name and arabic_name may
   * both be null, as their optional flags and the null-aware equals and hashCode show.
   */
  public static class CourseData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String course_name;

    final String arabic_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CourseData(String __typename, String course_name, String arabic_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_name = course_name;
      this.arabic_name = arabic_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String course_name() {
      return this.course_name;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    /**
     * Writes the three fields in table order, the same order the Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], course_name);
          writer.writeString($responseFields[2], arabic_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CourseData{"
          + "__typename=" + __typename + ", "
          + "course_name=" + course_name + ", "
          + "arabic_name=" + arabic_name
          + "}";
      }
      return $toString;
    }

    /**
     * Plain equals for the required __typename, null-aware comparison for the two optional names.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CourseData) {
        CourseData that = (CourseData) o;
        return this.__typename.equals(that.__typename)
         && ((this.course_name == null) ? (that.course_name == null) : this.course_name.equals(that.course_name))
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name));
      }
      return false;
    }

    /**
     * Three rounds of the shared multiply-and-XOR scheme; with both optional names null, the last
     * two rounds XOR in 0, so only __typename and the multiplications shape the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings by index and builds the object; the two optional strings are stored
     * as given.
     */
    public static final class Mapper implements ResponseFieldMapper<CourseData> {
      @Override
      public CourseData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String course_name = reader.readString($responseFields[1]);
        final String arabic_name = reader.readString($responseFields[2]);
        return new CourseData(__typename, course_name, arabic_name);
      }
    }
  }

  /**
   * Subject details nested in a note. Unlike CourseData, the name is required here: subject_name
   * is marked non-optional, goes through Utils.checkNotNull, and equals and hashCode use it
   * without a null check.
   */
  public static class SubjectData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subject_name;

    final String arabic_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SubjectData(String __typename, String subject_name, String arabic_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_name = Utils.checkNotNull(subject_name, "subject_name == null");
      this.arabic_name = arabic_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String subject_name() {
      return this.subject_name;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subject_name);
          writer.writeString($responseFields[2], arabic_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubjectData{"
          + "__typename=" + __typename + ", "
          + "subject_name=" + subject_name + ", "
          + "arabic_name=" + arabic_name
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
        return this.__typename.equals(that.__typename)
         && this.subject_name.equals(that.subject_name)
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subject_name.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubjectData> {
      @Override
      public SubjectData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subject_name = reader.readString($responseFields[1]);
        final String arabic_name = reader.readString($responseFields[2]);
        return new SubjectData(__typename, subject_name, arabic_name);
      }
    }
  }

  /**
   * One element of the noteRules list. Every field but __typename may be null, and each of the two
   * nested ad objects has its own mapper and marshaller.
   */
  public static class NoteRule {
    /**
     * Index order ties the table to the mapper and marshaller: note_id is read as a boxed Integer
     * at index 1, and the two objects sit at indices 2 and 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("note_id", "note_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adImageData", "adImageData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adVideoData", "adVideoData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer note_id;

    final AdImageData adImageData;

    final AdVideoData adVideoData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NoteRule(String __typename, Integer note_id, AdImageData adImageData,
        AdVideoData adVideoData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.note_id = note_id;
      this.adImageData = adImageData;
      this.adVideoData = adVideoData;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer note_id() {
      return this.note_id;
    }

    public AdImageData adImageData() {
      return this.adImageData;
    }

    public AdVideoData adVideoData() {
      return this.adVideoData;
    }

    /**
     * Writes note_id as a boxed Integer, so a null is passed on as it is; nested objects are
     * written only through marshallers of objects that exist.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], note_id);
          writer.writeObject($responseFields[2], adImageData != null ? adImageData.marshaller() : null);
          writer.writeObject($responseFields[3], adVideoData != null ? adVideoData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NoteRule{"
          + "__typename=" + __typename + ", "
          + "note_id=" + note_id + ", "
          + "adImageData=" + adImageData + ", "
          + "adVideoData=" + adVideoData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoteRule) {
        NoteRule that = (NoteRule) o;
        return this.__typename.equals(that.__typename)
         && ((this.note_id == null) ? (that.note_id == null) : this.note_id.equals(that.note_id))
         && ((this.adImageData == null) ? (that.adImageData == null) : this.adImageData.equals(that.adImageData))
         && ((this.adVideoData == null) ? (that.adVideoData == null) : this.adVideoData.equals(that.adVideoData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (note_id == null) ? 0 : note_id.hashCode();
        h *= 1000003;
        h ^= (adImageData == null) ? 0 : adImageData.hashCode();
        h *= 1000003;
        h ^= (adVideoData == null) ? 0 : adVideoData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Child mappers are created once per NoteRule.Mapper; since Notes_new.Mapper keeps a single
     * NoteRule.Mapper, the same pair serves every rule of every note in one reply.
     */
    public static final class Mapper implements ResponseFieldMapper<NoteRule> {
      final AdImageData.Mapper adImageDataFieldMapper = new AdImageData.Mapper();

      final AdVideoData.Mapper adVideoDataFieldMapper = new AdVideoData.Mapper();

      @Override
      public NoteRule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Kept boxed so that an absent note_id stays null instead of being unboxed.
        final Integer note_id = reader.readInt($responseFields[1]);
        final AdImageData adImageData = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<AdImageData>() {
          @Override
          public AdImageData read(ResponseReader reader) {
            return adImageDataFieldMapper.map(reader);
          }
        });
        final AdVideoData adVideoData = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AdVideoData>() {
          @Override
          public AdVideoData read(ResponseReader reader) {
            return adVideoDataFieldMapper.map(reader);
          }
        });
        return new NoteRule(__typename, note_id, adImageData, adVideoData);
      }
    }
  }

  /**
   * Image ad attached to a rule. __typename, title and image are required and checked in the
   * constructor, id is a required int, and only url may be null.
   */
  public static class AdImageData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String url;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdImageData(String __typename, int id, String title, String url, String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.url = url;
      this.image = Utils.checkNotNull(image, "image == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String url() {
      return this.url;
    }

    public String image() {
      return this.image;
    }

    /**
     * Table order, at the same indices the Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], url);
          writer.writeString($responseFields[4], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdImageData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "url=" + url + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdImageData) {
        AdImageData that = (AdImageData) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.image.equals(that.image);
      }
      return false;
    }

    /**
     * Five rounds: __typename, id, title, url (0 when null), image. Equal objects give equal
     * hashes because equals compares exactly these fields with the same null rule.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads all five fields by index; id is unboxed to int, so it relies on the reply carrying the
     * required id.
     */
    public static final class Mapper implements ResponseFieldMapper<AdImageData> {
      @Override
      public AdImageData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final String image = reader.readString($responseFields[4]);
        return new AdImageData(__typename, id, title, url, image);
      }
    }
  }

  /**
   * Video ad attached to a rule. All four fields are required: the three strings are checked in
   * the constructor and id is a plain int, so equals and hashCode need no null checks.
   */
  public static class AdVideoData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String vimeo_id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdVideoData(String __typename, int id, String title, String vimeo_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String vimeo_id() {
      return this.vimeo_id;
    }

    /**
     * Writes the four fields in table order, mirroring the Mapper below.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], vimeo_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdVideoData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "vimeo_id=" + vimeo_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdVideoData) {
        AdVideoData that = (AdVideoData) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.vimeo_id.equals(that.vimeo_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= vimeo_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields by index and builds the object; with no nested fields, there are no
     * child mappers to call.
     */
    public static final class Mapper implements ResponseFieldMapper<AdVideoData> {
      @Override
      public AdVideoData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String vimeo_id = reader.readString($responseFields[3]);
        return new AdVideoData(__typename, id, title, vimeo_id);
      }
    }
  }
}
