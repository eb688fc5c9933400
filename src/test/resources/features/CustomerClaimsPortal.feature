Feature: Customer Claims Portal

  Scenario: A customer intimates an own-damage claim on a policy
    Given Read the input data for the "CLAIMS" Application to verify "Customer Claims Portal"
      | TestData | TC_CCP_01 |
    And Login into the customer claims portal
    And Login as "Customer" for "Claim_intimation"
    And Enter Policy Details
    And Enter Customer information
    And Enter Claim information
    And Enter Driver Details
    And Enter Damage information
    And Enter Accident Loss Details
    And Save the claim intimation number

  Scenario: A policy number the insurer does not hold is not found
    Given Read the input data for the "CLAIMS" Application to verify "Customer Claims Portal"
      | TestData | TC_CCP_02 |
    And Login into the customer claims portal
    And Login as "Customer" for "Claim_intimation"
    And Enter Policy number
    And Verify "No policy found for the policy number entered" status

  Scenario: The portal shows the policy just issued in BaNCS
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_PC_01 |
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "New Business" tab
    And Enter Application Data Capture Details
    And Click on the "Proceed" Button
    And Click on the "Add" Button
    And Enter party Details
    And Select "Basic Details" from the left Menubar
    And Select policy type and plan
    And Enter Basic Details
    And Click on the "Save" Button
    And Click on the "Ok" Button
    And Get and store the policy information
    And Select "Risk Details" from the left Menubar
    And Click on the "Risk Add" Button
    And Enter the vehicle details
    And Enter the RTA details
    And Enter Risk properties details
    And Enter Risk level additional details
    And Click on the "Add Optional Cover" Button
    And Select required optional cover
    And Click on the "OptionalCover_Close" Button
    And Click on the "Calculate Premium" Button
    And Click on the "SaveProperty" Button
    And Click on the "Ok" Button
    And Close window and redirect to Homepage
    And Select "Summary" from the left Menubar
    And Click on the "Submit" Button
    And get and story the policy premium
    And Close window and redirect to Homepage
    And Click on the "Bind" Button
    And Click "Ok" on Alert
    And Enter QCchecklist Details
    And Click on the "Save" Button
    And Click on the "Ok" Button
    And Close window and redirect to Homepage
    And Update the QCstatus and remark
    And Click on the "Create Collection" Button
    And Enter Collection Details
    And Close window and redirect to Homepage
    And Click on the "Issue Policy" Button
    Then Verify the new policy is issued successfully
    And Read the input data for the "CLAIMS" Application to verify "Customer Claims Portal"
      | TestData | TC_CCP_03 |
    And Login into the customer claims portal
    And Login as "Customer" for "Claim_intimation"
    And Enter Policy Details
    And Verify the policy information details

  Scenario: A date of loss outside the policy period is refused
    Given Read the input data for the "CLAIMS" Application to verify "Customer Claims Portal"
      | TestData | TC_CCP_04 |
    And Login into the customer claims portal
    And Login as "Customer" for "Claim_intimation"
    And Enter Policy Details
    And Enter Customer information
    And Update loss Details
    And check the validation

  Scenario: A known pincode lists its areas and garages
    Given Read the input data for the "CLAIMS" Application to verify "Customer Claims Portal"
      | TestData | TC_CCP_01 |
    And Login into the customer claims portal
    And Login as "Customer" for "Claim_intimation"
    And Enter Policy Details
    And Enter Customer information
    And Enter Claim information
    And Enter Driver Details
    And Enter Damage information
    And check the "valid" pincode
    And check the Garage list

  Scenario: An unknown pincode lists nothing
    Given Read the input data for the "CLAIMS" Application to verify "Customer Claims Portal"
      | TestData | TC_CCP_05 |
    And Login into the customer claims portal
    And Login as "Customer" for "Claim_intimation"
    And Enter Policy Details
    And Enter Customer information
    And Enter Claim information
    And Enter Driver Details
    And Enter Damage information
    And check the Pincode validation
